package com.client.ytkorean.netschool.event;

/**
 * The next course start was reached: the course rows show their state again.
 */
public class UpdateCourseTimerEvent {
}
