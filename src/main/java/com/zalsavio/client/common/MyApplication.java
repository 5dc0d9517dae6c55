/*
 * Keeps a static handle to itself, sets up ARouter and restores the saved token when the process
 * starts. Sign-in checks and the activity list come from BaseApplication; this class only wraps
 * them.
 */
package com.zalsavio.client.common;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.ui.social.post.PostDrawActivity;
import com.zalsavio.client.utils.SharedPreferenceUtil;

import java.util.ArrayList;

/**
 * The app's Application: restores the signed-in token at start and signs out or exits for the
 * screens that ask.
 */
public class MyApplication extends BaseApplication {
    /**
     * Null until onCreate runs, so getInstance() must not be used before the application is
     * created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // The default "" covers a first start with nothing stored; the cast expects the value
        // stored under "token" to be a String.
        token = (String) SharedPreferenceUtil.get(this, "token", "");
    }

    public static boolean isLogin() {
        // These static wrappers only delegate, so callers can stay on MyApplication.
        return BaseApplication.isLogin();
    }

    /**
     * True while a post is being published: its screen is the one in front.
     */
    public static boolean isPostingSocial() {
        // A null resumed activity fails instanceof, so this returns false when no screen is in
        // front.
        return getResumedActivity() instanceof PostDrawActivity;
    }

    public static boolean checkLogin(Activity activity) {
        return BaseApplication.checkLogin(activity);
    }

    /**
     * Forgets the signed-in user: the token and its stored copy, and the user's fields in Constants.User.
     */
    public void clearLoginInfo() {
        // Both the in-memory token and its stored copy are cleared, so the next start does not
        // restore the session.
        token = "";
        SharedPreferenceUtil.put(this, "token", "");
        // Numeric fields go back to 0 and strings to "", not null, so readers can use them without
        // null checks.
        Constants.User.userInfo = null;
        Constants.User.userId = "";
        Constants.User.nickName = "";
        Constants.User.icon = "";
        Constants.User.sex = 0;
        Constants.User.vipStatus = 0;
        Constants.User.vipExpired = 0;
        Constants.User.vipEndTime = "";
    }

    /**
     * Finishes every screen of the app.
     */
    public void exitApp() {
        // Loops over a copy so that finishing an activity cannot change the list while it is being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
