/*
 * Builds on AppTestCase with the Application, a record of launched screens and lookups for what
 * they show. Before each test, the recorded MobclickAgent events are cleared and the process-wide
 * user and config fields are reset. After each test the same reset runs again, and every launched
 * screen that is still alive is paused, stopped and destroyed. Screens are started through launch.
 * started and opened read the activities the app asked to start, popup waits for the latest popup,
 * and withText searches a view tree for a shown label.
 */
package com.zalsavio.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The shell and "Me" tests: the screens the app opens next, its popups, the texts on screen.
 */
public abstract class ShellTestCase extends AppTestCase {
    protected Application app;
    /**
     * Holds every controller passed to launch, in launch order; destroyScreens walks it after the
     * test. JUnit makes a new instance for each test method, so the list starts empty each time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startShell() {
        app = RuntimeEnvironment.getApplication();
        MobclickAgent.getEvents().clear();
        // The reset also runs before the test, so a test starts clean even after a test class that
        // does not reset these fields.
        clearShared();
    }

    /** What the start-up sync and the sign-in fill is shared by the whole process: tests after these start without it. */
    @After
    public void clearShared() {
        Constants.User.icon = "";
        Constants.User.nickName = "";
        Constants.User.vipStatus = 0;
        Constants.User.vipExpired = 0;
        Constants.User.vipEndTime = "";
        Constants.User.onlineStatus = null;
        Constants.AppConfig.isGet = 0;
        Constants.AppConfig.downloadIcon = "";
        Constants.AppConfig.downloadPath = "";
        Constants.AppConfig.allWindow = "";
        Constants.classWxMiniprogramPath = "";
        Constants.aboutWxCode = "";
        Constants.Bursh.wxCode = "";
        Constants.Bursh.jumpUrl = "";
        Constants.NewVideoClass.wxCode = "";
        Constants.NewVideoClass.jumpUrl = "";
        Constants.PublicPost.wxCode = "";
        com.zalsavio.client.common.Constants.FestivalAD.prizeImage = "";
        com.zalsavio.client.common.Constants.FestivalAD.jumpUrl = "";
        com.zalsavio.client.common.Constants.FestivalAD.miniprogramPath = "";
        com.zalsavio.client.common.Constants.FestivalAD.button = "";
        com.zalsavio.client.common.Constants.FestivalAD.prizeOpen = 0;
    }

    /** Starts the screen; it is destroyed after the test, so no later test hears its late answers. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // create() runs here. The second overload continues from a created controller, so a test
        // can also build and create a controller itself and pass it in.
        return launch(Robolectric.buildActivity(type, intent).create());
    }

    /** Takes a created screen on to the front, as setup() does. */
    protected <T extends Activity> ActivityController<T> launch(ActivityController<T> created) {
        screens.add(created);
        // Returns the same controller, so callers reach the activity with get().
        return created.start().postCreate(null).resume().visible().topActivityResumed(true);
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) {
            // A screen the test has already destroyed is skipped, so each controller is torn down
            // at most once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Waits for the next screen the app opens and returns its intent (permission requests aside). */
    protected Intent started() {
        // opened only peeks at the queue, but getNextStartedActivity removes the intent. A later
        // call to started therefore sees the screen after this one.
        waitFor(() -> opened() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next screen the app opened, or null; permission requests are dropped. */
    protected Intent opened() {
        Intent next = shadowOf(app).peekNextStartedActivity();
        // Permission-request intents are removed from the queue as they are met, so they never
        // count as a screen.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            shadowOf(app).getNextStartedActivity();
            next = shadowOf(app).peekNextStartedActivity();
        }
        return next;
    }

    protected static String screen(Intent intent) {
        // An explicit intent gives its activity's class name. An intent without a component gives
        // its action instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** The popup shown last, once it is up. */
    protected PopupWindow popup() {
        // The popup must both exist and be showing, so one that has been created but not yet shown
        // is not returned.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The shown view under root whose text is exactly text, or null. */
    protected static TextView withText(View root, String text) {
        // The search is depth-first, with the parent checked before its children, and the first
        // match wins. contentEquals needs the whole text to match. isShown also checks ancestors,
        // so views inside a hidden group are skipped.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The loop tests instanceof on every round, so a root that is not a ViewGroup ends the
        // search at once with null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
