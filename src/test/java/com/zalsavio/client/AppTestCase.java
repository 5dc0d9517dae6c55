/*
 * Gives every Robolectric test the same start. The shared backend's address goes into a system
 * property and the backend is reset. The default EventBus is discarded, the signed-in user fields
 * are emptied and a WeChat package is installed. Tests then drive the main looper through tap and
 * waitFor, and both go through step. step runs due main-thread tasks and moves the shadow clock.
 * waitFor polls a condition with real sleeps in between, so answers produced on other threads have
 * time to arrive.
 */
package com.zalsavio.client;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app in Robolectric against the backend stand-in, which every test starts from its seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Set again before each test from Backend.shared(), so every test uses one instance and
     * depends on reset() for its seed.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        backend = Backend.shared();
        // The property is set before reset and before any screen is built, so the app's requests
        // go to this backend's base URL.
        System.setProperty("app.base.url", backend.baseUrl());
        backend.reset();
        freshEventBus();
        // An empty token and userId leave the app signed out; signIn and the sign-in screen fill
        // them again.
        BaseApplication.token = "";
        Constants.User.userId = "";
        Constants.User.vipStatus = 0;
        WeChat.install();
    }

    /** Screens of earlier tests stay registered on the default bus: each test gets a new one. */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the static field set to null, the next EventBus.getDefault() call builds a new
            // bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs the phone's user in as the sign-in screen does: the token and Constants.User.
     */
    protected String signIn(String phone) {
        // Only the backend is asked: it returns a token, and the uid and nickName come from the
        // user record linked to that token. No app screen or app request takes part.
        String token = backend.accounts.signIn(phone);
        com.google.gson.JsonObject user = backend.accounts.userOf(token);
        BaseApplication.token = token;
        Constants.User.userId = user.get("uid").getAsString();
        Constants.User.nickName = user.get("nickName").getAsString();
        return token;
    }

    /** Taps the view and lets the main thread handle it. */
    protected static void tap(View view) {
        view.performClick();
        step(0);
    }

    /**
     * Runs the main thread's due tasks one at a time, a bounded number (a scroller that re-posts
     * its step at the same instant would keep a whole idle from returning), then moves its clock.
     */
    private static void step(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 500 tasks run per call. After that the clock still moves on, so a task that
        // keeps posting itself cannot stall the test.
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    /**
     * Lets the main thread run, its clock moving with real time, until the condition holds
     * (requests answer off it).
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time. Each round steps 10 ms of looper time
        // and then sleeps 10 ms of real time, so the looper clock roughly follows real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step(10);
            // The condition is checked after the step, so tasks posted by the latest answer have
            // already run.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
