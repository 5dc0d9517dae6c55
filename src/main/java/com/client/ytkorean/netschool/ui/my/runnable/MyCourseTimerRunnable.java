/*
 * Posts a fresh UpdateCourseTimerEvent on the default EventBus each time it runs, for whichever
 * subscribers are registered at that moment.
 */
package com.client.ytkorean.netschool.ui.my.runnable;

import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs when the next course starts: the course rows show their state again.
 */
public class MyCourseTimerRunnable implements Runnable {

    @Override
    public void run() {
        EventBus.getDefault().post(new UpdateCourseTimerEvent());
    }
}
