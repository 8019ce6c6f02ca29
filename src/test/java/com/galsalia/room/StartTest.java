/*
 * Walks the app's start path in the Robolectric host. It first checks that starting the
 * application passed the application context to both the tracker and the crash-report classes. It
 * then builds the splash screen and checks that its app-name text has a typeface. Finally it steps
 * the main looper's clock past the delay before the next screen, and sets up the main screen from
 * the intent the splash screen sent.
 */
package com.galsalia.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galsalia.room.module.main.MainActivity;
import com.galsalia.room.module.splash.SplashActivity;
import com.kochava.base.Tracker;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsSplashThenOpensMainAfterTwoSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app.getApplicationContext(), Tracker.configuredContext);
        assertSame(app.getApplicationContext(), CrashReport.initContext);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.mTvAppName.getTypeface());

        // Advancing 1900 ms must leave the delayed start pending, while a further 200 ms must fire
        // it, so the delay falls after 1.9 s and by 2.1 s.
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Setting the main screen up from the intent the splash screen sent shows that this intent
        // alone is enough to start it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
