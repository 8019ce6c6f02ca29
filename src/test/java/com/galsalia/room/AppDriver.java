package com.galsalia.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.Intent;

import app.core.task.TaskExecutor;

import com.galsalia.room.module.main.MainActivity;
import com.galsalia.room.module.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app as a user does: from the splash screen to the main screen and on by its buttons.
 */
public final class AppDriver {

    /**
     * The host hands system services out under the names the code asks for.
     */
    public static void registerService(String name, Object service) {
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService(name, service);
    }

    public static UsageStatsManager usageStatsService() {
        UsageStatsManager usm = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class);
        registerService("u0s9afgae2s8t3a4t-s7", usm);
        return usm;
    }

    public static MainActivity startMain() {
        usageStatsService();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /**
     * Taps a button and starts the screen it asked for.
     */
    public static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
        return openController(from, buttonId, screen).get();
    }

    /**
     * Like open, and hands back the controller that takes the screen through its life.
     */
    public static <T extends Activity> ActivityController<T> openController(Activity from, int buttonId, Class<T> screen) {
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        from.findViewById(buttonId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        idle();
        return controller;
    }

    /**
     * Lets the task threads finish and the main looper deliver what they posted.
     */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            if (TaskExecutor.executors != null) {
                drain(TaskExecutor.executors.serialExecutor, 1);
                drain(TaskExecutor.executors.parallelExecutor, 3);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns once every thread of the pool has run a marker queued behind the earlier tasks.
     */
    private static void drain(Executor executor, int threads) {
        CountDownLatch started = new CountDownLatch(threads);
        CountDownLatch done = new CountDownLatch(threads);
        for (int i = 0; i < threads; i++) {
            executor.execute(() -> {
                started.countDown();
                try {
                    started.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                done.countDown();
            });
        }
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
