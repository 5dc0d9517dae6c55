/*
 * The start command (README, "Start"): runs the whole app in Robolectric against the backend
 * stand-in on loopback, as a first-time user starting it. It launches the manifest's launcher
 * activity and follows the screens the app opens by itself: the start screen with its countdown
 * and privacy popup (the app waits for the user there; this run agrees, as a first-time user
 * would, and says so), the first-run guide to its last page and its "begin", then the main tabs.
 * For each screen it prints the visible texts (dialogs and popups too) and saves a PNG under
 * target/start/. Not a test: surefire's patterns do not match its name, so `mvn test` skips it.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Function;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File out = new File("target/start");
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int shots;

    @Test
    public void start() throws Exception {
        Backend backend = new Backend(0);
        backend.start();
        System.setProperty("app.base.url", backend.baseUrl());
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        say("Application " + app.getClass().getName() + " started; backend stand-in on " + backend.baseUrl()
                + "; pictures go to " + out.getAbsolutePath());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        open(launcher);
        run(500);
        show();
        say("The app waits for the user's answer to its privacy popup. This run answers as a first-time user would: it taps 同意 (agree).");
        View agree = find(root -> textView(root, "同意"));
        agree.performClick();

        follow();
        show();
        RecyclerView pages = top().findViewById(R.id.mRecyclerView);
        for (int page = 1; page < pages.getAdapter().getItemCount(); page++) {
            pages.scrollToPosition(page);
            run(300);
            show();
        }
        say("The guide's last page offers \"" + ((TextView) top().findViewById(R.id.tv_in)).getText() + "\": this run taps it.");
        top().findViewById(R.id.tv_in).performClick();

        follow();
        run(3000);
        show();
        RadioGroup tabs = top().findViewById(R.id.rg_group);
        for (int tab = 1; tab < tabs.getChildCount(); tab++) {
            say("Tapping tab " + (tab + 1) + " of " + tabs.getChildCount() + ".");
            tabs.getChildAt(tab).performClick();
            run(3000);
            show();
        }
        say("Requests the app made: " + String.join(", ", new LinkedHashSet<>(backend.requests)));
        backend.stop();
    }

    /** Starts the activity the intent names (resolved through the package manager). */
    private void open(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            ActivityController<? extends Activity> previous = screens.get(screens.size() - 1);
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
                screens.remove(previous);
            }
        }
        say("");
        say("== " + type.getSimpleName() + " opens");
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the app until it opens its next screen by itself, and opens that one. */
    private void follow() throws Exception {
        Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + 20_000;
        while (next[0] == null && System.currentTimeMillis() < end) {
            run(20);
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next[0] == null) {
            throw new IllegalStateException("the app opened no further screen");
        }
        open(next[0]);
        run(500);
    }

    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Lets the main thread run for the time, its clock moving with real time (answers come from
     * other threads); due tasks run one at a time, a bounded number, so an animation that re-posts
     * its step at the same instant cannot hold the run.
     */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Prints the screen's visible texts, its popups' and dialogs' too, and saves its picture. */
    private void show() throws Exception {
        List<View> windows = windows();
        View decor = top().getWindow().getDecorView();
        List<View> others = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : screens) {
            others.add(screen.get().getWindow().getDecorView());
        }
        others.remove(decor);
        String name = String.format("%02d-%s.png", ++shots, top().getClass().getSimpleName());
        say("-- screen " + name);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows) {
            if (!root.isShown() || others.contains(root)) {
                continue;
            }
            if (root != decor) {
                say("   (popup or dialog)");
                ViewGroup.LayoutParams params = root.getLayoutParams();
                if (params instanceof WindowManager.LayoutParams
                        && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) params).dimAmount), 0, 0, 0));
                }
            }
            printTexts(root);
            int save = canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream file = new FileOutputStream(new File(out, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    private static void printTexts(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        if (!view.isShown() || at[0] >= root.getWidth() || at[1] >= root.getHeight()
                || at[0] + view.getWidth() <= 0 || at[1] + view.getHeight() <= 0) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                say("   " + text.toString().trim().replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The app's window root views, oldest first: the screens, then popups and dialogs. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private View find(Function<View, View> finder) throws ReflectiveOperationException {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = finder.apply(windows.get(i));
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("not on screen");
    }

    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
