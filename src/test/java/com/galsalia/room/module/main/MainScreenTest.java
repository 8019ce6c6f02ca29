/*
 * Robolectric tests for MainActivity and its MainFragment. The used helper installs packages and
 * fakes daily and best-interval usage stats. The tests check the recent-apps scan (which apps are
 * listed and the progress share) and the usage-access dialog with its settings round trip. They
 * also cover the top panel's expand and collapse layout and the timed clean-up with RxJava's
 * computation scheduler swapped for a TestScheduler. Back-press handling, ripple sizing,
 * action-bar placement on five screens and the loading dialog are checked as well, with looper
 * time advanced by hand through later and tap.
 */
package com.galsalia.room.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flash.clean.R;
import com.galsalia.room.AppDriver;
import com.galsalia.room.base.dialog.ConfirmDialog;
import com.galsalia.room.module.apkshare.ShareActivity;
import com.galsalia.room.module.apps.AppsActivity;
import com.galsalia.room.module.battery.BatteryActivity;
import com.galsalia.room.module.files.FileManagerActivity;
import com.galsalia.room.module.notification.NotificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.core.task.Task;
import app.icon.AppIcon;
import app.ui.dialog.LoadingDialog;
import app.usage.RecentAppsCallback;
import app.usage.RecentAppsTask;
import app.ripple.RingDrawable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRx() {
        // Removes the computation scheduler handler set in the clean-up test so it cannot leak
        // into later tests.
        RxJavaPlugins.reset();
    }

    /** Installs the package (unless flags is -1) and records its use agoMillis ago; returns its icon. */
    private Drawable used(String pkg, long agoMillis, int flags) {
        // A drawable per package, which the tests compare by identity with what the list shows.
        Drawable icon = new ColorDrawable(pkg.hashCode());
        // A flags value of -1 skips the install, leaving usage stats for a package the package
        // manager does not know.
        if (flags >= 0) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.flags = flags;
            shadowOf(app.getPackageManager()).installPackage(info);
            shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(pkg, icon);
        }
        // agoMillis sets the first, last and last-used times of the recorded use.
        long t = System.currentTimeMillis() - agoMillis;
        ShadowUsageStatsManager usm = shadowOf(app.getSystemService(UsageStatsManager.class));
        // The same use is recorded under both the daily and the best interval.
        for (int interval : new int[]{UsageStatsManager.INTERVAL_DAILY, UsageStatsManager.INTERVAL_BEST}) {
            usm.addUsageStats(interval, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(pkg).setFirstTimeStamp(t).setLastTimeStamp(t).setLastTimeUsed(t).build());
        }
        return icon;
    }

    private static MainFragment fragment(MainActivity main) {
        return (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.common_frag_container);
    }

    private static MainFragment scanned(MainFragment f) {
        // Idles up to 200 times until the adapter has rows; with nothing to list, it returns after
        // 200 passes with an empty adapter.
        for (int i = 0; i < 200 && f.resultAdapter.getItemCount() == 0; i++) {
            AppDriver.idle();
        }
        return f;
    }

    private static void later(long millis) {
        // Advances the main looper clock by millis and runs every task that falls due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static void tap(View v) {
        // Time is advanced both before and after the click so posted work and animations settle
        // around it.
        later(100);
        v.performClick();
        later(500);
    }

    @Test
    public void openScansRecentAppsIntoListBarAndPrompt() {
        Drawable game = used("com.example.game", 0, 0);
        Drawable chat = used("com.example.chat", 0, 0);
        MainFragment f = scanned(fragment(AppDriver.startMain()));

        // Two qualifying packages give two rows.
        assertEquals(2, f.resultAdapter.getItemCount());
        // With the panel expanded by Optimize, rows are fetched through the layout manager and
        // their icons are compared by identity with those from used.
        tap(f.mBtnOptimize);
        Set<Drawable> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            View row = f.mLvResultApps.getLayoutManager().findViewByPosition(i);
            shown.add(((ImageView) row.findViewById(R.id.item_layout_running_app_iv_icon)).getDrawable());
        }
        assertEquals(new HashSet<>(Arrays.asList(game, chat)), shown);
        // installed user apps: this app, game and chat; two of three still to handle
        assertEquals(1f / 3, f.mProgressBar.progress, 0.001f);
        assertEquals("2 apps slow down your phone", f.mTvPrompt.getText().toString());
        assertTrue(f.mBtnOptimize.isEnabled());
        // the bar's animation starts at its first draw: 0 -> 1 -> the share, shown as a percent
        f.mProgressBar.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // After 1000 ms the text shows 33, the 1/3 share as a whole percent.
        later(1000);
        assertEquals("33", f.mTvProgress.getText().toString());
    }

    @Test
    public void scanSkipsSystemSelfUnknownAndOldAppsAndPassesErrorsOn() {
        Drawable icon = used("com.example.game", 0, 0);
        // Four packages the scan must drop: a system app, one last used 120 s ago, one with stats
        // but no install, and this app itself.
        used("com.example.sys", 0, ApplicationInfo.FLAG_SYSTEM);
        used("com.example.old", 120_000, 0);
        used("com.example.gone", 0, -1);
        used(app.getPackageName(), 0, -1);
        MainFragment f = scanned(fragment(AppDriver.startMain()));

        assertEquals(1, f.resultAdapter.getItemCount());
        assertSame(icon, ((AppIcon) f.resultAdapter.items.get(0)).icon);
        // The installed user apps are this app, game and old; one of the three is still to handle,
        // so the bar reads 2/3.
        assertEquals(2f / 3, f.mProgressBar.progress, 0.001f);

        RecentAppsTask task = new RecentAppsTask();
        final String[] error = new String[1];
        task.callback = new Task.ResultCallback() {
            public void onSuccess(Object result) {
            }

            public void onError(String message) {
                error[0] = message;
            }
        };
        // RecentAppsCallback.onError passes the throwable's message on to the task's callback
        // onError.
        new RecentAppsCallback(task).onError(new IllegalStateException("no stats"));
        assertEquals("no stats", error[0]);
    }

    @Test
    public void withoutAccessTheDialogResetsOrAsksSettingsWhoseResultRescans() {
        // No usage stats are recorded here, so the access dialog appears on start.
        MainActivity main = AppDriver.startMain();
        // Clears launches from start-up so the null check below sees only new ones.
        shadowOf(main).clearNextStartedActivities();
        MainFragment f = fragment(main);
        ConfirmDialog dialog = (ConfirmDialog) f.getChildFragmentManager().findFragmentByTag("ConfirmDialog");
        assertEquals("p0e9rfmai2s8s3i4o-n7", dialog.mTvTitle.getText().toString());
        // While the dialog waits, it cannot be cancelled and Optimize is disabled.
        assertFalse(dialog.isCancelable());
        assertFalse(f.mBtnOptimize.isEnabled());

        int toasts = ShadowToast.shownToastCount();
        View dialogView = dialog.getView();
        // The negative tap dismisses the dialog, shows one toast, enables Optimize and leaves the
        // bar at 0.
        dialogView.findViewById(R.id.dialog_confirm_btn_negative).performClick();
        // the debounced second tap is dropped until the looper runs
        dialogView.findViewById(R.id.dialog_confirm_btn_positive).performClick();
        later(500);
        // The dropped positive tap launched no settings screen.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(dialog.isAdded());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(f.mBtnOptimize.isEnabled());
        assertEquals(0f, f.mProgressBar.progress, 0f);

        // Optimize brings the dialog back while access is missing, and its positive tap starts the
        // settings screen for a result.
        tap(f.mBtnOptimize);
        dialog = (ConfirmDialog) f.getChildFragmentManager().findFragmentByTag("ConfirmDialog");
        tap(dialog.getView().findViewById(R.id.dialog_confirm_btn_positive));
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("a0n9dfrao2i8d3.4s-e7t2t7ien-g4s7.fUfS-A8G8Eb_eA-C3C9EcSdSe_cS4EaT9T5I7NcG0S9", settings.getAction());
        assertFalse(dialog.isAdded());

        // Game is installed before the result arrives, so the rescan that even a canceled result
        // triggers finds one app.
        used("com.example.game", 0, 0);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(1, scanned(f).resultAdapter.getItemCount());
        assertEquals("1 apps slow down your phone", f.mTvPrompt.getText().toString());
    }

    private static void assertPanelLayout(MainFragment f, int panelHeight, int listTop, int scrimAlpha) {
        // Child 1 and child 2 of the panel's parent must start at the panel's bottom, and child 3
        // at listTop.
        ViewGroup parent = (ViewGroup) f.topPanel.getParent();
        assertEquals(panelHeight, f.topPanel.getHeight());
        assertEquals(panelHeight, parent.getChildAt(1).getTop());
        assertEquals(panelHeight, parent.getChildAt(2).getTop());
        assertEquals(listTop, parent.getChildAt(3).getTop());
        // Unsigned shift by 24 leaves the alpha byte (0 to 255) of the background color of child
        // 2.
        assertEquals(scrimAlpha, ((ColorDrawable) parent.getChildAt(2).getBackground()).getColor() >>> 24);
    }

    @Test
    public void theRippleFitsItsRingsToEverySize() {
        RingDrawable ring = fragment(AppDriver.startMain()).rippleDrawable;
        ring.setBounds(0, 0, 100, 100);
        // At 100 by 100 the bounds fit no rings.
        assertEquals(0, ring.radii.length);
        ring.setBounds(0, 0, 1000, 1000);
        // At 1000 by 1000 the ring count is half the width minus maxRadius, divided by step.
        assertEquals((500 - ring.maxRadius) / ring.step, ring.radii.length);
    }

    @Test
    public void optimizeTogglesTopPanelAndBackButtonCollapsesIt() {
        used("com.example.game", 0, 0);
        MainActivity main = AppDriver.startMain();
        MainFragment f = scanned(fragment(main));
        int max = f.mTopAnimPanelMaxHeight;
        int min = f.mTopAnimPanelMinHeight;
        // The parent's full height: where child 3 sits while the panel is collapsed.
        int height = ((View) f.topPanel.getParent()).getHeight();
        View back = main.findViewById(R.id.main_btn_back);

        // Back on an already collapsed panel leaves it collapsed at full height, with a clear
        // scrim.
        tap(back);
        assertFalse(f.panelExpanded);
        assertPanelLayout(f, max, height, 0);

        // Expanding shrinks the panel to its minimum, moves the list up to it and sets the scrim
        // alpha to 77.
        tap(f.mBtnOptimize);
        assertTrue(f.panelExpanded);
        assertPanelLayout(f, min, min, 77);

        tap(f.mBtnOptimize);
        assertFalse(f.panelExpanded);
        assertPanelLayout(f, max, height, 0);

        // Back collapses a panel that Optimize expanded, just as a second Optimize tap does.
        tap(f.mBtnOptimize);
        tap(back);
        assertFalse(f.panelExpanded);
        assertPanelLayout(f, max, height, 0);
    }

    @Test
    public void cleanUpRemovesOneAppEvery500MsThenCollapses() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler now returns clock, so timed clean-up steps advance only
        // through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        used("com.example.game", 0, 0);
        used("com.example.chat", 0, 0);
        MainActivity main = AppDriver.startMain();
        MainFragment f = scanned(fragment(main));
        assertEquals(2, f.resultAdapter.getItemCount());

        tap(f.mBtnOptimize);
        tap(f.mBtnCleanUp);
        assertEquals(View.VISIBLE, f.mPbCleanUp.getVisibility());
        // Back during clean-up neither collapses the panel nor moves the task back.
        main.onBackPressed();
        assertTrue(f.panelExpanded);
        assertFalse(shadowOf(main).isTaskMovedToBack());

        // At 499 ms no app has gone; the 500 ms tick removes one, and later(10) runs the
        // main-thread work that follows.
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS);
        later(10);
        assertEquals(2, f.resultAdapter.getItemCount());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        later(10);
        assertEquals(1, f.resultAdapter.getItemCount());
        assertTrue(f.panelExpanded);
        // The second tick empties the list, after which the panel collapses, the spinner hides,
        // the bar reads 1 and the prompt counts 0 apps.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        later(500);
        assertEquals(0, f.resultAdapter.getItemCount());
        assertFalse(f.panelExpanded);
        assertEquals(View.INVISIBLE, f.mPbCleanUp.getVisibility());
        assertEquals(1f, f.mProgressBar.progress, 0f);
        assertEquals("0 apps slow down your phone", f.mTvPrompt.getText().toString());
    }

    /**
     * The common action bar's Back button and title stand below BaseActivity's status-bar strip, and
     * the bar grows with a title that wraps (three lines, as a long title on a narrow screen).
     */
    private static void assertActionBarBelowStrip(Activity screen) {
        // The strip is found in the decor view by its TAG_STATUS_BAR tag.
        int stripBottom = screen.getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR").getBottom();
        TextView title = screen.findViewById(R.id.common_action_bar_tv_title);
        title.setText("1\n2\n3");
        // Idling 100 ms lets the three-line title lay out again.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (View v : new View[]{screen.findViewById(R.id.common_action_bar_btn_back), title}) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // Window y of the Back button and the title must be at or below the strip's bottom.
            assertTrue(at[1] >= stripBottom);
        }
        assertEquals(3, title.getLineCount());
        // The text layout fits inside the title's height, so the bar grew with the wrapped title.
        assertTrue(title.getLayout().getHeight() <= title.getHeight());
    }

    @Test
    public void fiveButtonsOpenTheirScreensWithTheActionBarBelowTheStrip() {
        // Each screen is opened from the same MainActivity through its own button.
        MainActivity main = AppDriver.startMain();
        assertActionBarBelowStrip(AppDriver.open(main, R.id.main_btn_apps, AppsActivity.class));
        assertActionBarBelowStrip(AppDriver.open(main, R.id.main_btn_share, ShareActivity.class));
        assertActionBarBelowStrip(AppDriver.open(main, R.id.main_btn_notification, NotificationActivity.class));
        assertActionBarBelowStrip(AppDriver.open(main, R.id.main_btn_battery, BatteryActivity.class));
        assertActionBarBelowStrip(AppDriver.open(main, R.id.main_btn_file_manager, FileManagerActivity.class));
    }

    @Test
    public void backPressCollapsesPanelElseSecondPressWithinOneSecondLeaves() throws InterruptedException {
        used("com.example.game", 0, 0);
        MainActivity main = AppDriver.startMain();
        MainFragment f = scanned(fragment(main));
        tap(f.mBtnOptimize);
        int toasts = ShadowToast.shownToastCount();

        // With the panel expanded, the first Back only collapses it and shows no toast.
        main.onBackPressed();
        assertFalse(f.panelExpanded);
        assertEquals(toasts, ShadowToast.shownToastCount());
        later(1000);
        // On a collapsed panel, Back shows one toast instead of leaving.
        main.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // A real 1001 ms sleep passes the one-second window, so this press again only toasts; the
        // next, immediate press moves the task back.
        Thread.sleep(1001);
        main.onBackPressed();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void loadingDialogShowsAndDismisses() {
        MainFragment f = fragment(AppDriver.startMain());
        // The dialog is shown after idling, and once dismissed its fragment is no longer added.
        f.showLoading();
        later(10);
        LoadingDialog loading = f.loadingDialog;
        assertTrue(loading.getDialog().isShowing());
        f.dismissLoading();
        later(10);
        assertFalse(loading.isAdded());
    }
}
