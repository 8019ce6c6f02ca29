/*
 * Tests the APK clean screen, opened from a file manager row. The screen has two tabs whose
 * indicators follow the pager. The scan splits found APK files by whether their package is
 * installed, a count task deletes the selected files, and a selection summary reports the choice.
 * MediaRows serves fake media rows backed by real files, and apk() registers archive info for a
 * file path so the package manager can report the package inside it.
 */
package com.galsalia.room.module.clean.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.format.Formatter;
import android.view.View;

import com.galsalia.room.AppDriver;
import com.galsalia.room.module.files.MediaRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.apk.ui.ApkSelectedPredicate;
import app.clean.apk.ui.SelectionSummaryConsumer;
import app.share.model.AppEntry;
import app.ui.adapter.FragmentTabsAdapter;
import io.reactivex.Observable;
import app.files.model.AppItem;
import app.files.scan.CountScanTask;
import app.files.scan.FileScanTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class ApkCleanScreenTest {

    /**
     * Registers archive info for the path, with the label equal to the package name; installing
     * the returned info makes that package count as installed.
     */
    static PackageInfo apk(String path, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(path, info);
        return info;
    }

    @Test
    public void apkCleanTabsSplitByInstalledPackageCleanAndStopAtRowDate() {
        MediaRows.serve();
        // Two APK files of 300 and 700 bytes; only pkg.in gets installed.
        String in = MediaRows.add(4, "in.apk", 300);
        String out = MediaRows.add(4, "out.apk", 700);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(apk(in, "pkg.in"));
        apk(out, "pkg.out");
        // Opened from row 3 of the manager after access is granted, and only created, started and
        // resumed, because making it visible throws later.
        ActivityController<ApkCleanActivity> screen = MediaRows.openRow(
                MediaRows.grant(MediaRows.openManager()), 3, ApkCleanActivity.class).create().start().resume();
        ApkCleanActivity act = screen.get();
        assertEquals(View.VISIBLE, act.mInstallTabView.indicator.getVisibility());
        // Tapping the second tab moves the pager to page 1 and the indicator to that tab; setting
        // page 0 moves the indicator back.
        act.mNotInstallTabView.performClick();
        assertEquals(1, act.mViewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, act.mInstallTabView.indicator.getVisibility());
        assertEquals(View.VISIBLE, act.mNotInstallTabView.indicator.getVisibility());
        AppDriver.idle();
        act.mViewPager.setCurrentItem(0);
        assertEquals(View.VISIBLE, act.mInstallTabView.indicator.getVisibility());
        assertEquals(View.INVISIBLE, act.mNotInstallTabView.indicator.getVisibility());

        // The APK list the screen received in its intent goes straight to the scan task: true
        // lists installed packages and false lists the rest, with the file path as packageName and
        // the file size.
        ArrayList<AppEntry> apks = act.getIntent().getParcelableArrayListExtra("e0x9tfraa2_8f3i4l-e7_2l7ies-t4");
        List<AppItem> installed = ((FileScanTask.ScanResult) MediaRows.run(new FileScanTask(), new FileScanTask.ScanRequest(apks, true))).items;
        List<AppItem> items = ((FileScanTask.ScanResult) MediaRows.run(new FileScanTask(), new FileScanTask.ScanRequest(apks, false))).items;
        assertEquals(1, installed.size());
        assertEquals("pkg.in", installed.get(0).name);
        assertEquals(1, items.size());
        assertEquals(out, items.get(0).packageName);
        assertEquals(700, items.get(0).appSize);
        // The installed row is put first, unselected, and the other row is selected; the count
        // task then deletes out.apk and leaves in.apk.
        items.add(0, installed.get(0));
        items.get(1).selected = true;
        MediaRows.run(new CountScanTask(), new CountScanTask.CountRequest(items));
        assertFalse(new File(out).exists());
        assertTrue(new File(in).exists());

        // stop: the row date's hidden pattern throws when ApkCleanFragment.initView builds AppInfoItemBinder
        assertTrue(assertThrows(IllegalArgumentException.class, () -> {
            screen.visible();
            AppDriver.idle();
        }).getMessage().startsWith("Illegal pattern character"));

        // The page is taken from the pager's tab adapter, and its selection summary is run by
        // hand: one of two rows is selected, and the formatted total is 700 bytes.
        ApkCleanFragment page = (ApkCleanFragment) ((FragmentTabsAdapter) act.mViewPager.getAdapter()).fragments.get(0);
        Observable.fromIterable(items).filter(new ApkSelectedPredicate(page)).toList()
                .subscribe(new SelectionSummaryConsumer(page, items));
        assertEquals(act.getString(com.flash.clean.R.string.select_info_text, 1, 2), page.mTvSelectInfo.getText().toString());
        assertEquals(act.getString(com.flash.clean.R.string.clean_up_total_size, Formatter.formatFileSize(act, 700)),
                page.mBtnClean.getText().toString());

    }
}
