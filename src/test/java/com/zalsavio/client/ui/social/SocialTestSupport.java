/*
 * Shared base for the discover tests. Every screen opened through start is recorded and destroyed
 * after each test. photo writes seeded noise images into the gallery's photo folder, choose clicks
 * the entry with a given text in the latest dialog's ListView, and row waits until a RecyclerView
 * has laid out a position and then returns a view from that row.
 */
package com.zalsavio.client.ui.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.client.AppTestCase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * What the discover tests share: pictures in the phone's camera folder, the choice sheets and
 * the rows of lists.
 */
public abstract class SocialTestSupport extends AppTestCase {
    /**
     * Controllers in start order; JUnit makes a new instance for each test, so the list only
     * covers the current test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen; it is destroyed after the test, so it hears no later test's events. */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
    }

    /** Puts a noisy picture (a few hundred KB) into the camera folder, newest last. */
    protected static File photo(String name, int age) throws Exception {
        File folder = GalleryFinal.getPhotoFolder();
        // The result is ignored because the folder may already exist from an earlier call.
        folder.mkdirs();
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        // Seeding with the name's hash gives the same pixels for the same name on every run, and
        // random colours hardly compress, which keeps the 400 x 300 PNG large; the check-in test
        // relies on the uploaded copy being smaller.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(folder, name);
        ImageIO.write(image, "png", file);
        // age is counted in seconds back from now: a photo with age 30 is older than one with age
        // 10.
        file.setLastModified(System.currentTimeMillis() - age * 1000L);
        return file;
    }

    /** Picks the row with the text in the choice sheet on screen. */
    protected static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = listIn(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are compared through String.valueOf, so their toString must be the label;
            // the first match wins.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(list).performItemClick(i);
                // Idling the main looper lets the work posted by the click run before the caller's
                // next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null if there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the row at the position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // A holder exists only once layout has placed the row, so this retries until it does.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The id can name the row's root view itself, as rl_item does; for an id missing from the
        // row, findViewById gives null.
        return item.getId() == id ? item : item.findViewById(id);
    }
}
