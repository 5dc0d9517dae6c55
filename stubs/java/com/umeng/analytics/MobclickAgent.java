/*
 * Stand-in for Umeng analytics (com.umeng.analytics): the served SDK (com.umeng.umsdk:common)
 * does not load under Robolectric (its classes fail bytecode verification there). It records the
 * events the app reports, in order, instead of sending them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + ":" + label);
    }

    /** The events reported so far, each as "id" or "id:label". */
    public static List<String> getEvents() {
        return events;
    }
}
