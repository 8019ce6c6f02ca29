/*
 * Tests the app-management screen. It has rows of apps with checkboxes, a check-all box, and an
 * uninstall button whose label and total-size text follow the selection; rows are removed when
 * package-removed broadcasts arrive. The real load stops at a date pattern and shows a toast, so
 * most tests call openWithApps, which gives made-up AppInfoModel rows straight to the screen's
 * AppsLoadCallback. Row helpers read views through findViewHolderForAdapterPosition, so they only
 * work for rows that are laid out; the h640dp qualifier leaves room for three rows.
 */
package com.galsalia.room.module.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;
import com.galsalia.room.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.clean.apps.AppsLoadCallback;
import app.info.list.AppListTask;
import app.info.list.AppSizeMapper;
import app.info.list.ThirdPartyAppFilter;
import app.info.model.AppInfoModel;
import app.util.density.DensityUtils;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // three app rows on screen below the action bar
public class AppsScreenTest {
    /**
     * URI scheme of package data, used both in removal broadcasts and in the expected uninstall
     * intent data.
     */
    static final String SCHEME = "p0a9cfkaa2g8e3";
    AppsActivity act;
    AppsFragment f;

    /**
     * Opens the screen from the main screen's apps button and empties the record of activities
     * started for a result, so the uninstall tests see only their own intents.
     */
    void open() {
        act = AppDriver.open(AppDriver.startMain(), R.id.main_btn_apps, AppsActivity.class);
        f = (AppsFragment) act.getSupportFragmentManager().findFragmentById(R.id.common_frag_container);
        while (shadowOf(act).getNextStartedActivityForResult() != null) {
        }
    }

    /** Opens the screen and hands the program's callback the apps the task would list. */
    void openWithApps(long... sizes) {
        open();
        List<AppInfoModel> apps = new ArrayList<>();
        // App i gets package com.example.app<i>, label "App i", version "1.i", and a size taken
        // from the argument; for example, openWithApps(1000, 2000) gives App 1 the size text "2000
        // B".
        for (int i = 0; i < sizes.length; i++) {
            AppInfoModel m = new AppInfoModel();
            m.packageName = "com.example.app" + i;
            m.label = "App " + i;
            // Each row gets its own drawable object, so the icon test can check it by identity.
            m.icon = new ColorDrawable(i);
            m.version = "1." + i;
            m.installDate = "2024.01.0" + i;
            m.sizeBytes = sizes[i];
            m.sizeText = sizes[i] + " B";
            apps.add(m);
        }
        new AppsLoadCallback(f.presenter).onSuccess(new AppListTask.AppListResult(apps));
        AppDriver.idle();
    }

    View row(int i) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so
        // callers must pass a position that is on screen.
        return f.mLvApps.findViewHolderForAdapterPosition(i).itemView;
    }

    String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    CheckBox box(int i) {
        return row(i).findViewById(R.id.item_app_cb_check);
    }

    boolean selected(int i) {
        return ((AppInfoModel) f.adapter.items.get(i)).selected;
    }

    /**
     * The click is followed by an idle so that the adapter's change notices and rebinding finish
     * before the assertions.
     */
    void tap(View v) {
        v.performClick();
        AppDriver.idle();
    }

    /**
     * True while the loading dialog fragment is added to the screen.
     */
    boolean loading() {
        return f.loadingDialog.isAdded();
    }

    /**
     * Checks the button label against the count resource and the total text against
     * Formatter.formatFileSize; for example, selecting the 1000 B and 4000 B apps gives (2, 5000).
     */
    void assertSummary(int count, long bytes) {
        assertEquals(f.getString(R.string.uninstall_btn_text, count), f.mBtnUninstall.getText().toString());
        assertEquals(f.getString(R.string.uninstall_total_text, Formatter.formatFileSize(act, bytes)),
                f.mTvTotalSize.getText().toString());
    }

    /**
     * Broadcasts the package-removed action with data "<SCHEME>:<pkg>" and idles so that the
     * screen's receiver handles it.
     */
    void sendRemoved(String pkg) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(
                "a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bPeA-C3K9AcGdEe_cR4EaM9O5V7EcD0",
                Uri.fromParts(SCHEME, pkg, null)));
        AppDriver.idle();
    }

    @Test
    public void loadsBehindTheDialogAndShowsTheErrorWhereTheDatePatternStops() {
        open();
        assertNotNull(f.loadingDialog);
        assertFalse(loading());
        assertEquals(1, ShadowToast.shownToastCount());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Illegal pattern character 'f'", message.getText().toString());
        assertNull(f.adapter.items);
        assertEquals("Uninstall", f.mBtnUninstall.getText().toString());
    }

    @Test
    public void rowsShowTheAppAndATapOrTheBoxSelectsAndCheckAllSetsEvery() {
        // A tap on a row toggles its selection and its box, a tap on the box selects it too, and
        // the check-all box sets every row on its first tap and clears every row on its second.
        openWithApps(1000, 2000);
        assertEquals("App 1", text(1, R.id.item_app_tv_name));
        assertEquals("v0e9rfsai2o8n3:4 -1.1", text(1, R.id.item_app_tv_version));
        assertEquals("2024.01.01", text(1, R.id.item_app_tv_date));
        assertEquals("2000 B", text(1, R.id.item_app_tv_size));
        assertSame(((AppInfoModel) f.adapter.items.get(1)).icon,
                ((ImageView) row(1).findViewById(R.id.item_app_iv_icon)).getDrawable());
        tap(row(0));
        assertTrue(selected(0) && box(0).isChecked());
        tap(row(0));
        assertFalse(selected(0) || box(0).isChecked());
        tap(box(1));
        assertTrue(selected(1) && box(1).isChecked());
        tap(f.mCbCheckAll);
        assertTrue(selected(0) && selected(1) && box(0).isChecked() && box(1).isChecked());
        tap(f.mCbCheckAll);
        assertFalse(selected(0) || selected(1) || box(0).isChecked() || box(1).isChecked());
    }

    @Test
    public void buttonAndTotalFollowEverySelectionChange() {
        // Totals add up as the selection grows: 1000, then 1000 + 4000 = 5000, then all three give
        // 7000, and clearing everything goes back to 0.
        openWithApps(1000, 2000, 4000);
        assertSummary(0, 0);
        tap(row(0));
        assertSummary(1, 1000);
        tap(box(2));
        assertSummary(2, 5000);
        tap(f.mCbCheckAll);
        assertSummary(3, 7000);
        tap(f.mCbCheckAll);
        assertSummary(0, 0);
    }

    @Test
    public void uninstallStartsTheSystemUninstallForEachSelectedAndTheDialogWaitsForTheLast() {
        openWithApps(1000, 2000, 3000);
        tap(f.mBtnUninstall);
        assertFalse(loading());
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        tap(row(0));
        tap(row(2));
        tap(f.mBtnUninstall);
        // The first read returns app2's intent and the second returns app0's, with none left, so
        // exactly one delete intent was started per selected app.
        IntentForResult second = shadowOf(act).getNextStartedActivityForResult();
        IntentForResult first = shadowOf(act).getNextStartedActivityForResult();
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_DELETE, first.intent.getAction());
        assertEquals(SCHEME + ":com.example.app0", first.intent.getDataString());
        assertEquals(SCHEME + ":com.example.app2", second.intent.getDataString());
        // The dialog stays up after the first result and goes away after the last one, whether
        // that result is OK or CANCELED.
        assertTrue(loading());
        shadowOf(act).receiveResult(first.intent, Activity.RESULT_OK, null);
        AppDriver.idle();
        assertTrue(loading());
        shadowOf(act).receiveResult(second.intent, Activity.RESULT_CANCELED, null);
        AppDriver.idle();
        assertFalse(loading());
    }

    @Test
    public void aSelectedAppsRowGoesWhenItsPackageIsRemoved() {
        openWithApps(1000, 2000, 3000);
        tap(row(0));
        tap(row(1));
        sendRemoved("com.example.app0");
        assertEquals(2, f.mLvApps.getChildCount());
        assertEquals("App 1", text(0, R.id.item_app_tv_name));
        assertSummary(1, 2000);
    }

    @Test
    public void removalSkipsUnselectedAndStillInstalledAppsAndRowsAndBoxesBelowStillSelect() {
        openWithApps(1000, 2000, 3000);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.app1";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(act.getPackageManager()).installPackage(installed);
        tap(row(1));
        sendRemoved("com.example.app1");
        sendRemoved("com.example.app2");
        assertEquals(3, f.adapter.getItemCount());
        tap(row(0));
        sendRemoved("com.example.app0");
        // Records which positions get a change notice; tapping the box now at position 1 (app2)
        // must notify position 1 alone, so the rows that moved up after app0's removal are updated
        // at their new positions.
        List<Integer> redrawn = new ArrayList<>();
        f.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeChanged(int start, int count) {
                redrawn.add(start);
            }
        });
        tap(box(1));
        assertEquals(List.of(1), redrawn);
        assertTrue(selected(1) && box(1).isChecked());
        // Row 0 is now app1, which was selected earlier, so this tap deselects it.
        tap(row(0));
        assertFalse(selected(0) || box(0).isChecked());
    }

    @Test
    public void theTaskListsOnlyThirdPartyAppsWithTheirDetailsWhereAFormatterWorks() {
        PackageInfo third = new PackageInfo();
        third.packageName = "com.example.third";
        third.versionName = "2.5";
        third.firstInstallTime = 1700000000000L;
        third.applicationInfo = new ApplicationInfo();
        third.applicationInfo.packageName = third.packageName;
        third.applicationInfo.nonLocalizedLabel = "Third";
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(third);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(system);
        ApplicationInfo gone = new ApplicationInfo();
        gone.packageName = "com.example.gone";
        List<ApplicationInfo> infos = new ArrayList<>(DensityUtils.getInstalledApplications());
        infos.add(gone);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<?> apps = (List<?>) Observable.fromIterable(infos).filter(new ThirdPartyAppFilter(null))
                .flatMap(new AppSizeMapper(null, day)).toList().blockingGet();
        assertEquals(1, apps.size());
        AppInfoModel app = (AppInfoModel) apps.get(0);
        assertEquals("com.example.third", app.packageName);
        assertEquals("Third", app.label);
        assertEquals("2.5", app.version);
        assertEquals("2023-11-14", app.installDate);
        // Here the mapper leaves the size unknown: -1 bytes and an empty size text.
        assertEquals(-1L, app.sizeBytes);
        assertEquals("", app.sizeText);
    }
}
