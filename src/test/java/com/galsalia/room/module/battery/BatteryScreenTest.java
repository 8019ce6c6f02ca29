/*
 * Tests the battery screen. The fragment's receiver for the three battery broadcasts is registered
 * while the screen shows and removed with the fragment. A battery-changed broadcast sets the
 * charge-type text and the wave count before a format exception stops the handler. The test also
 * covers the progress animation, the pulsing background drawable, and the wave path drawn as power
 * connects and disconnects. Broadcast actions and extras are sent as the literal strings the
 * program reads.
 */
package com.galsalia.room.module.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.blankj.utilcode.util.SizeUtils;
import com.flash.clean.R;
import com.galsalia.room.AppDriver;
import com.galsalia.room.widget.WaveProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPath;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.MissingFormatWidthException;
import java.util.concurrent.TimeUnit;

import app.ripple.PulseDrawable;

@RunWith(RobolectricTestRunner.class)
public class BatteryScreenTest {
    /**
     * Action strings that the fragment's receiver listens for, used as they stand.
     */
    static final String CHANGED = "a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bBeA-T3T9EcRdYe_cC4HaA9N5G7EcD0";
    static final String CONNECTED = "a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bAeC-T3I9OcNd_ePcO4WaE9R5_7CcO0N9NfEaC2T8E3D4";
    static final String DISCONNECTED = "a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bAeC-T3I9OcNd_ePcO4WaE9R5_7DcI0S9CfOaN2N8E3C4T-E7D2";

    private final Application app = RuntimeEnvironment.getApplication();
    private BatteryActivity act;

    private BatteryFragment openScreen() {
        act = AppDriver.open(AppDriver.startMain(), R.id.main_btn_battery, BatteryActivity.class);
        return (BatteryFragment) act.getSupportFragmentManager().findFragmentById(R.id.common_frag_container);
    }

    @Test
    public void registersForBatteryBroadcastsWhileShownAndUnregistersWhenGone() {
        BatteryFragment f = openScreen();
        for (String action : new String[]{CHANGED, CONNECTED, DISCONNECTED}) {
            assertTrue(shadowOf(app).getReceiversForIntent(new Intent(action)).contains(f.receiver));
        }
        act.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(CHANGED)).contains(f.receiver));
    }

    @Test
    public void batteryBroadcastFillsChargeTypeAndStopsAtTheVoltagePattern() {
        BatteryFragment f = openScreen();
        // Each case holds a plugged value, the expected charge-type text and the expected wave
        // count; for example, plugged 0 gives 1 period and plugged 1 gives 2. The count is reset
        // to 1 each time, so a 2 proves that the broadcast set it.
        Object[][] cases = {{0, "N0o9tf ac2h8a3r4g-e7d2", 1}, {1, "A0C9", 2}, {2, "U0S9Bf", 2}, {4, "W0i9rfeal2e8s3s4", 2}};
        for (Object[] c : cases) {
            f.mWaveProgressBar.setPeriodCount(1);
            app.sendBroadcast(new Intent(CHANGED).putExtra("p0l9ufgag2e8d3", (int) c[0]).putExtra("v0o9lftaa2g8e3", 4200)
                    .putExtra("t0e9mfpae2r8a3t4u-r7e2", 275).putExtra("t0e9cfhan2o8l3o4g-y7", "Li-ion")
                    .putExtra("l0e9vfeal2", 50).putExtra("s0c9aflae2", 100));
            // Handling stops with MissingFormatWidthException after the charge type and wave count
            // are set, so voltage, technology and percent are still empty after the loop.
            assertThrows(MissingFormatWidthException.class, ShadowLooper::idleMainLooper);
            assertEquals(c[1], f.mTvChargeType.getText().toString());
            assertEquals(c[2], f.mWaveProgressBar.periodCount);
        }
        assertEquals("", f.mTvVoltage.getText().toString());
        assertEquals("", f.mTvTechnology.getText().toString());
        assertEquals("", f.mTvBatterPercent.getText().toString());
    }

    @Test
    public void progressAnimatesToTheLevelUpAndDown() {
        BatteryFragment f = openScreen();
        // Duration follows the distance moved: 0 to 0.5 takes 500 ms and 0.5 to 0.2 takes 300 ms.
        // The swing scales with 1 minus the progress times 16 dp, so progress 0.5 gives half and
        // 0.2 gives 0.8 of 16 dp.
        BatteryFragment.animateProgress(f, 0.5f);
        assertEquals(500, f.animator.getDuration());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0.5f, f.mWaveProgressBar.getProgress(), 1e-6);
        assertEquals((int) (0.5f * SizeUtils.dp2px(16)), f.mWaveProgressBar.swing);
        BatteryFragment.animateProgress(f, 0.2f);
        assertEquals(300, f.animator.getDuration());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0.2f, f.mWaveProgressBar.getProgress(), 1e-6);
        assertEquals((int) (0.8f * SizeUtils.dp2px(16)), f.mWaveProgressBar.swing);
    }

    @Test
    public void pulseFitsItsRingsToEverySizeAndLoopsOnlyWhileShown() {
        BatteryFragment f = openScreen();
        PulseDrawable pulse = (PulseDrawable) f.mIvBatteryBg.getDrawable();
        // The host never shows a window; it is shown here as the system shows it, a frame at a time.
        ShadowChoreographer.setPaused(true);
        // Calling dispatchAppVisibility(true) by reflection marks the window visible, and with the
        // choreographer paused, frames advance only when the looper is idled.
        ReflectionHelpers.callInstanceMethod(act.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(pulse.animator.isStarted());
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // With 1000×1000 bounds, the ring count is half the width minus maxRadius, divided by
        // step; bounds of 100×100 leave no rings.
        pulse.setBounds(0, 0, 1000, 1000);
        assertEquals((500 - pulse.maxRadius) / pulse.step, pulse.radii.length);
        pulse.draw(canvas);
        assertEquals(255, pulse.paint.getAlpha());
        pulse.setBounds(0, 0, 100, 100);
        assertEquals(0, pulse.radii.length);
        // A new drawable is drawn before it has bounds and then sized, which must not throw.
        PulseDrawable fresh = new PulseDrawable();
        fresh.draw(canvas);
        fresh.setBounds(0, 0, 100, 100);
        act.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        assertFalse(pulse.animator.isStarted());
    }

    /**
     * Draws the bar into a bitmap of its size and returns the point at index x of the path the
     * shadow recorded.
     */
    private ShadowPath.Point drawnAt(WaveProgressBar bar, int x) {
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        return shadowOf(bar.path).getPoints().get(x);
    }

    @Test
    public void powerConnectedAndDisconnectedChangeTheWaveCount() {
        WaveProgressBar bar = openScreen().mWaveProgressBar;
        bar.setProgress(0.25f);
        bar.setSwing(20);
        // At progress 0.25, the water line sits 0.75 of the height down. With two periods, the
        // quarter-width point is on that line; with one period, it is offset by half the swing of
        // 20, so 10 px.
        int quarter = bar.getWidth() / 4;
        float level = 0.75f * bar.getHeight();
        app.sendBroadcast(new Intent(CONNECTED));
        ShadowLooper.idleMainLooper();
        assertEquals(2, bar.periodCount);
        assertEquals(level, drawnAt(bar, 0).getY(), 1e-3);
        assertEquals(level, drawnAt(bar, quarter).getY(), 1e-3);
        app.sendBroadcast(new Intent(DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertEquals(1, bar.periodCount);
        assertEquals(level + 10, drawnAt(bar, quarter).getY(), 1e-3);
    }
}
