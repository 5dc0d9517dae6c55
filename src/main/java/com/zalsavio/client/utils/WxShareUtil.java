/*
 * Thin entry points for opening the mini program, one of which first sends a Umeng click report.
 */
package com.zalsavio.client.utils;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the app's WeChat mini program through library_base's WxShareUtil, which hands the
 * request to WeChat's SDK.
 */
public class WxShareUtil {

    public static void openMiniProgram(String path) {
        com.client.ytkorean.library_base.utils.WxShareUtil.openMiniProgram(path);
    }

    /** Also reports a click event labelled label. */
    public static void openMiniProgram(String path, String label) {
        // The event is logged under the id click_event with the label as its value, before the
        // open is attempted.
        MobclickAgent.onEvent(BaseApplication.getContext(), "click_event", label);
        openMiniProgram(path);
    }
}
