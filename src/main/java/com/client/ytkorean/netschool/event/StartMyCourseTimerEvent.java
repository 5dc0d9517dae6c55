package com.client.ytkorean.netschool.event;

/**
 * Courses were loaded: the timer to the next course start is set again.
 */
public class StartMyCourseTimerEvent {
}
