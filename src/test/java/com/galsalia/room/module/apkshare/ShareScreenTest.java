/*
 * Tests the share screen that opens from the main screen's share button. It covers listing
 * non-system apps, copying a chosen app's file into the external cache and sending it through the
 * FileProvider, the share result coming back to the fragment, and the error paths. Helpers add
 * fake packages to the shadow package manager, give app rows straight to the screen's
 * AppListCallback, and tap a row's share button with real touch events so that the adapter's own
 * click handling runs. Running the app scan on a plain request throws, so one test runs the rest
 * of the scan chain by hand and sends its output to the screen's callback.
 */
package com.galsalia.room.module.apkshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;
import com.galsalia.room.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.task.Task;
import app.scan.model.AppInfo;
import app.scan.task.AppInfoMapper;
import app.scan.task.AppScanTask;
import app.scan.task.FileMoveTask;
import app.scan.task.NonSystemAppFilter;
import app.share.ui.AppListCallback;
import app.share.ui.ShareController;
import app.share.ui.ShareFileCallback;
import app.util.density.DensityUtils;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    /**
     * Set by openScreen, which each test calls before it uses this field or the fragment.
     */
    private ShareActivity activity;
    private ShareFragment fragment;

    /**
     * Opens the share screen from the main screen and finds its fragment in the common container,
     * then returns the fragment's presenter cast to ShareController.
     */
    private ShareController openScreen() {
        activity = AppDriver.open(AppDriver.startMain(), R.id.main_btn_share, ShareActivity.class);
        fragment = (ShareFragment) activity.getSupportFragmentManager().findFragmentById(R.id.common_frag_container);
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        return (ShareController) fragment.presenter;
    }

    /**
     * Registers a package with version "1.2" and the given label and flags; passing FLAG_SYSTEM
     * makes the package a system app for the non-system filter.
     */
    private static void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** FileProvider caches its roots statically; each test has its own external cache dir. */
    private static void freshFileProvider() throws Exception {
        // The field is private, so it is reached through reflection; clearing it makes the
        // provider resolve its roots again against this test's external cache dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Builds a minimal AppInfo holding only a display name and the path of the file to copy.
     */
    private static AppInfo row(String name, String sourceDir) {
        AppInfo app = new AppInfo();
        app.name = name;
        app.sourceDir = sourceDir;
        return app;
    }

    /**
     * Resets the provider, gives the screen a one-row list as a finished scan would, idles so the
     * row is laid out, then taps that row's share button.
     */
    private void showAndTapShare(AppInfo app) throws Exception {
        freshFileProvider();
        new AppListCallback((ShareController) fragment.presenter)
                .onSuccess(new AppScanTask.AppScanResult(new ArrayList<>(Arrays.asList(app))));
        AppDriver.idle();
        RecyclerView list = fragment.mLvApps;
        View item = list.getChildAt(0);
        View share = item.findViewById(R.id.item_share_app_btn_share);
        // The touch point is in list coordinates: the item's position in the list, plus the
        // button's left/top offset, plus half the button's size to hit its centre.
        float x = item.getX() + share.getLeft() + share.getWidth() / 2f;
        float y = item.getY() + share.getTop() + share.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 10 ms apart make a tap, which the list passes down to
        // the button under it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the work posted by the click run before the test makes its assertions.
        AppDriver.idle();
    }

    /**
     * Returns true if any captured log message contains the text; entries with a null message are
     * skipped.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void listsNonSystemAppsBehindLoadingUntilTheDatePatternStops() {
        install("com.example.notes", "Notes", 0);
        install("com.example.sys", "Sys", ApplicationInfo.FLAG_SYSTEM);
        ShareController controller = openScreen();
        assertNotNull(fragment.loadingDialog);
        assertFalse(fragment.loadingDialog.isAdded());
        assertEquals(0, fragment.adapter.getItemCount());
        assertThrows(IllegalArgumentException.class,
                () -> new AppScanTask().execute(new AppScanTask.AppScanRequest()));

        // The rest of AppScanTask.execute after the stop, delivered to the screen's callback.
        AppScanTask task = new AppScanTask();
        // The task's callback is the screen's AppListCallback, so the finished list reaches the
        // fragment's adapter.
        task.callback = new AppListCallback(controller);
        // The chain runs without schedulers, so it completes on this thread: installed apps pass
        // the non-system filter, each is mapped to an AppInfo, and the collected list goes to the
        // program's AppListCallback, which hands it to task.callback.
        Observable.fromIterable(DensityUtils.getInstalledApplications())
                .filter(new NonSystemAppFilter(task)).flatMap(new AppInfoMapper(task)).toList()
                .subscribe(new app.scan.task.AppListCallback(task));
        List<String> names = new ArrayList<>();
        for (Object app : fragment.adapter.items) names.add(((AppInfo) app).name);
        assertTrue(names.contains("Notes"));
        assertFalse(names.contains("Sys"));
        // Row views exist only after layout, so the looper is idled before any row is read.
        AppDriver.idle();
        // Rows follow adapter order, so the Notes row is found at the same index it has in names.
        View row = fragment.mLvApps.getChildAt(names.indexOf("Notes"));
        assertEquals("Notes", ((TextView) row.findViewById(R.id.item_share_app_tv_name)).getText().toString());
        assertEquals("1.2", ((TextView) row.findViewById(R.id.item_share_app_tv_version)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.item_share_app_iv_icon)).getDrawable());
    }

    @Test
    public void shareControlCopiesApkIntoExternalCacheAndSendsItThroughTheFileProvider() throws Exception {
        openScreen();
        File apk = new File(activity.getFilesDir(), "notes.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        showAndTapShare(row("Notes", apk.getPath()));

        // The copy is named after the app with a fixed suffix and sits in the external cache dir;
        // its bytes must match the source file.
        File copy = new File(activity.getExternalCacheDir(), "Notes.0a9pfka");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        // The share is started for a result, so the shadow records it; its action, its stream
        // extra and the FileProvider authority are compared with the literal strings the program
        // uses.
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bSeE-N3D9", sent.intent.getAction());
        Uri stream = sent.intent.getParcelableExtra("a0n9dfrao2i8d3.4i-n7t2e7net-.4e7xftfr-a8.8SbTeR-E3A9Mc");
        assertEquals("com.flash.clean.0f9iflae2P8r3o4v-i7d2e7re", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Notes.0a9pfka"));
        assertFalse(fragment.loadingDialog.isAdded());
    }

    @Test
    public void shareResultComesBackToTheFragmentHoldingTheCopy() throws Exception {
        openScreen();
        File apk = new File(activity.getFilesDir(), "notes.apk");
        Files.write(apk.toPath(), new byte[]{1});
        showAndTapShare(row("Notes", apk.getPath()));
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();

        // With verbose FragmentManager logging on, the log shows that the result was routed to
        // ShareFragment with request code 255.
        ShadowLog.setLoggable("FragmentManager", Log.VERBOSE);
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertTrue(logged("ShareFragment"));
        assertTrue(logged("onActivityResult(): requestCode: 255 "));
        // After the result, the fragment still holds the File of the copy, and that file still
        // exists.
        assertEquals(new File(activity.getExternalCacheDir(), "Notes.0a9pfka"), fragment.shareFile);
        assertTrue(fragment.shareFile.exists());
    }

    @Test
    public void missingSourceOrTargetIsReportedNotShared() throws Exception {
        ShareController controller = openScreen();
        showAndTapShare(row("Gone", "/nowhere/gone.apk"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(new File(activity.getExternalCacheDir(), "Gone.0a9pfka").exists());
        assertFalse(fragment.loadingDialog.isAdded());
        assertTrue(logged("f0i9lfea 2n8o3t4 -e7x2i7set-s4"));

        // FileMoveTask is run directly with a callback that collects its outcomes. A bare file
        // name as the target and a target equal to the source each give one onError message, in
        // that order, and onSuccess is never called.
        List<String> errors = new ArrayList<>();
        FileMoveTask task = new FileMoveTask();
        task.callback = new Task.ResultCallback() {
            public void onSuccess(Object result) {
                errors.add("copied");
            }

            public void onError(String message) {
                errors.add(message);
            }
        };
        File apk = new File(activity.getFilesDir(), "a.apk");
        Files.write(apk.toPath(), new byte[]{1});
        task.execute(new FileMoveTask.MoveRequest(apk.getPath(), "a.apk"));
        task.execute(new FileMoveTask.MoveRequest(apk.getPath(), apk.getPath()));
        assertEquals(Arrays.asList("t0a9rfgae2t8 3f4i-l7e2 7neo-t4 7efxfi-s8t8sb", "e0r9rfoar2"), errors);

        // A success result that points to a file that does not exist starts nothing and leaves
        // shareFile null.
        new ShareFileCallback(controller).onSuccess(new FileMoveTask.MoveResult("/nowhere/moved.apk"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(fragment.shareFile);
    }

    @Test
    public void appInfoMapperDropsAnAppThatFailsToLoad() {
        ApplicationInfo removed = new ApplicationInfo();
        removed.packageName = "com.example.removed";
        assertEquals(0L, (long) ((Observable<?>) new AppInfoMapper(null).apply(removed)).count().blockingGet());
    }
}
