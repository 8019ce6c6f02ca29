/*
 * Robolectric tests for the notification screen: they install two packages in the shadow package
 * manager, one of them flagged as system, and open the screen from the main screen through
 * AppDriver. They then wait for the fragment's adapter to fill and check its rows and what a tap
 * starts. openScreen sets the shared controller, and listed, row and tap all depend on it, so it
 * must run first in each test.
 */
package com.galsalia.room.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;
import com.galsalia.room.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openScreen and read by listed; after recreate, get() returns the rebuilt activity.
     */
    private ActivityController<NotificationActivity> screen;

    /**
     * The flags decide whether the screen lists the package: with FLAG_SYSTEM it should be left
     * out.
     */
    private void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private NotificationFragment openScreen() {
        // Chat has no flags, so it should appear; Sys is a system app, so it should not.
        install("com.example.chat", "Chat", 0);
        install("com.example.system", "Sys", ApplicationInfo.FLAG_SYSTEM);
        screen = AppDriver.openController(AppDriver.startMain(), R.id.main_btn_notification, NotificationActivity.class);
        return listed();
    }

    /** The screen's fragment once its list has loaded. */
    private NotificationFragment listed() {
        NotificationFragment f = (NotificationFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.common_frag_container);
        // The list loads off the main thread, so this idles up to 400 times until items is
        // non-null; if it never fills, the fragment is returned anyway and the assertions fail
        // instead.
        for (int i = 0; i < 400 && f.appsAdapter.items == null; i++) AppDriver.idle();
        // Lets main-thread work posted in the next 100 ms run before any rows are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return f;
    }

    /**
     * Only attached child views are searched, so null means either not listed or not laid out.
     */
    private View row(NotificationFragment f, String label) {
        RecyclerView rv = f.mLvApps;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (label.contentEquals(((TextView) row.findViewById(R.id.item_noti_tv_name)).getText())) return row;
        }
        return null;
    }

    private Intent tap(NotificationFragment f, String label) {
        View row = row(f, label);
        // getX and getY are relative to the RecyclerView, so this is the row's centre in the
        // coordinates the touch uses; a row at y 120 with height 80 gives y 160.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and then an up at the same point 50 ms later make a click; the result is null if
        // nothing was started.
        f.mLvApps.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        f.mLvApps.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    @Test
    public void listsInstalledNonSystemAppsWithIconAndLabelBehindLoading() {
        NotificationFragment f = openScreen();
        assertNotNull(f.loadingDialog);
        // The loading dialog exists but is hidden once the list has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View row = row(f, "Chat");
        // The row's layout position indexes the adapter items, which gives the AppInfo that backs
        // this row.
        AppInfo chat = (AppInfo) f.appsAdapter.items.get(f.mLvApps.getChildLayoutPosition(row));
        assertEquals("com.example.chat", chat.packageName);
        assertNotNull(chat.icon);
        assertSame(chat.icon, ((ImageView) row.findViewById(R.id.item_noti_iv_icon)).getDrawable());
        assertNull(row(f, "Sys"));
    }

    @Test
    public void aScreenTheSystemRecreatesListsTheAppsAgain() {
        openScreen();
        screen.recreate();
        // listed looks the fragment up again, because recreate replaced the activity.
        assertNotNull(row(listed(), "Chat"));
    }

    @Test
    public void tapOpensTheAppsNotificationSettings() throws Exception {
        NotificationFragment f = openScreen();
        Intent intent = tap(f, "Chat");
        assertEquals("a0n9dfrao2i8d3.4s-e7t2t7ien-g4s7.fAfP-P8_8NbOeT-I3F9IcCdAeTcI4OaN9_5S7EcT0T9IfNaG2S8", intent.getAction());
        assertEquals("com.example.chat", intent.getStringExtra("a0n9dfrao2i8d3.4p-r7o2v7ied-e4r7.fefx-t8r8ab.eA-P3P9_cPdAeCcK4AaG9E5"));
        // The uid comes from the shadow-installed package; the default of -1 makes a missing extra
        // fail.
        assertEquals(app.getPackageManager().getApplicationInfo("com.example.chat", 0).uid,
                intent.getIntExtra("a0n9dfrao2i8d3.4i-n7t2e7net-.4e7xftfr-a8.8CbHeA-N3N9EcLd_eIcD4", -1));
    }

    @Test
    public void tapFallsBackToDetailsWhenSettingsCannotStart() {
        NotificationFragment f = openScreen();
        // With this flag, starting an intent that no activity resolves throws, so only the intent
        // registered below can start.
        shadowOf(app).checkActivities(true);
        Intent details = new Intent("a0n9dfrao2i8d3.4s-e7t2t7ien-g4s7.fAfP-P8L8IbCeA-T3I9OcNd_eDcE4TaA9I5L7Sc_0S9EfTaT2I8N3G4S-",
                Uri.fromParts("p0a9cfkaa2g8e3", "com.example.chat", null));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "android";
        ri.activityInfo.name = "Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, ri);
        Intent intent = tap(f, "Chat");
        // Only the action and data are compared, not the component.
        assertEquals(details.getAction(), intent.getAction());
        assertEquals(details.getData(), intent.getData());
    }
}
