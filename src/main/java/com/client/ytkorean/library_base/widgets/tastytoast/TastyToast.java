/*
 * A thin wrapper on Toast. makeText shows a system toast right away, and the named helpers call it
 * with a short duration and the success type.
 */
package com.client.ytkorean.library_base.widgets.tastytoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices after an action (liked, collected, posted...), shown as toasts. The app calls the
 * same notice under several names; each name here is one line.
 */
public class TastyToast {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;
    public static final int CONFUSING = 6;

    /** Shows msg for length (LENGTH_SHORT or LENGTH_LONG) and returns the toast; type is its kind. */
    public static Toast makeText(Context context, String msg, int length, int type) {
        // type has no effect on the toast, and any length other than LENGTH_LONG is shown short.
        Toast toast = Toast.makeText(context, msg, length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static void show(Context context, String msg) {
        makeText(context, msg, LENGTH_SHORT, SUCCESS);
    }

    /** The notice after a like. */
    public static void showLike(Context context) {
        show(context, "点赞成功");
    }

    public static void showLikeToast(Context context) {
        showLike(context);
    }
}
