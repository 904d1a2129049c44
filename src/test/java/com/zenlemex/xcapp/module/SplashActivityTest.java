/*
 * Robolectric tests that the splash screen waits exactly 2000 ms of RxJava computation time, then
 * finishes and starts the next screen. That screen is login or main, depending on the "login" flag
 * in the default MMKV store. A TestScheduler replaces the computation scheduler, so time passes
 * only when the test moves it.
 */
package com.zenlemex.xcapp.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mmkv.MMKV;
import com.zenlemex.xcapp.module.login.LoginActivity;
import com.zenlemex.xcapp.module.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Virtual clock: delays on it run only when advanceTimeBy is called, so the 2000 ms boundary
     * is checked to the millisecond without sleeping.
     */
    private final TestScheduler scheduler = new TestScheduler();

    @Before
    public void useTestClock() {
        // Must be in place before the activity is built, so the splash delay is scheduled on the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    @After
    public void reset() {
        // Restores the default schedulers, so later tests don't keep this clock.
        RxJavaPlugins.reset();
    }

    /**
     * Builds the splash activity and moves it through setup. It then checks that nothing has
     * started at 1999 ms, and that it is finishing at 2000 ms. It returns the intent it started at
     * that point.
     */
    private Intent nextScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        scheduler.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void opensLoginWhenNotLoggedIn() {
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void opensMainWhenLoggedIn() {
        // Written before nextScreen builds the activity, so the splash screen sees the flag as
        // true.
        MMKV.defaultMMKV().encode("login", true);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
