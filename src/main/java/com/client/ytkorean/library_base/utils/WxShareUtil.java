package com.client.ytkorean.library_base.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the WeChat mini program and shares links to WeChat.
 * <p>
 * Stand-in for WeChat: WeChat is another program, which is not here. Instead of handing the
 * request to WeChat's SDK, this class records each request, in order, in {@link #getRequests()}.
 */
public class WxShareUtil {
    private static final List<String> requests = new ArrayList<>();

    /** Opens the mini program at path; recorded as "miniProgram:path". */
    public static void openMiniProgram(String path) {
        requests.add("miniProgram:" + path);
    }

    /**
     * Shares a web page to a WeChat chat, or to the moments when timeline is true; recorded as
     * "session:url|title|description" or "timeline:url|title|description".
     */
    public static void shareWebPage(String url, String title, String description, boolean timeline) {
        requests.add((timeline ? "timeline:" : "session:") + url + "|" + title + "|" + description);
    }

    /** The requests made so far, oldest first. */
    public static List<String> getRequests() {
        return requests;
    }
}
