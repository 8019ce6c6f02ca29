/*
 * Robolectric tests for the file manager screen, fed by the MediaRows provider. They cover the
 * storage-permission request and the row states before and after a grant, and check that a denial
 * is not asked again on resume. They also cover which activity and extras each of the four
 * category rows starts. The last test checks how the loader filters rows and reports errors, read
 * through the summaries and the fan animation's repeat count.
 */
package com.galsalia.room.module.files;

import static com.galsalia.room.module.files.MediaRows.add;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;
import com.galsalia.room.AppDriver;
import com.galsalia.room.module.clean.apk.ApkCleanActivity;
import com.galsalia.room.module.clean.file.FileCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import app.files.query.MediaFileLoader;
import app.share.model.AppEntry;
import app.share.model.ItemModel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class FileManagerScreenTest {

    @Test
    public void managerAsksForStorageThenFillsFourRowsWithTotals() {
        MediaRows.serve();
        add(1, "b.bin", 3000);
        add(1, "a.bin", 5000);
        add(2, "v.mp4", 2_000_000);
        add(3, "m.mp3", 70_000);
        add(4, "x.apk", 400_000);
        // The storage state is set before the screen opens, so it is in place when the storage
        // line checked at the end is built.
        ShadowEnvironment.setExternalStorageState("m0o9ufnat2e8d3");
        FileManagerActivity act = MediaRows.openManager();
        // Opening alone requests exactly the two MediaRows permissions; until they are granted,
        // row 0 shows its progress bar and is disabled.
        assertArrayEquals(MediaRows.PERMISSIONS, shadowOf(act).getLastRequestedPermission().requestedPermissions);
        RecyclerView rv = act.findViewById(R.id.file_manager_recycler_view);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.item_file_sort_progress_bar).getVisibility());
        assertFalse(rv.getChildAt(0).isEnabled());

        // grant runs the load, and an exception caught inside it is printed to System.err; stderr
        // is captured to check that text later, and the finally block restores it even if grant
        // throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        try {
            MediaRows.grant(act);
        } finally {
            System.setErr(err);
        }
        // Expected totals per row: type 1 is 3000 + 5000 = 8000, and each other type has a single
        // file.
        long[] totals = {8000, 2_000_000, 70_000, 400_000};
        FileManagerFragment frag = MediaRows.fragment(act);
        for (int i = 0; i < 4; i++) {
            View row = rv.getChildAt(i);
            assertEquals(Formatter.formatFileSize(act, totals[i]),
                    ((TextView) row.findViewById(R.id.item_file_sort_tv_total_size)).getText().toString());
            assertEquals(View.GONE, row.findViewById(R.id.item_file_sort_progress_bar).getVisibility());
            assertTrue(row.isEnabled());
            // Row 0's model holds a.bin and b.bin; each other row holds one entry.
            assertEquals(i == 0 ? 2 : 1, ((ItemModel) frag.adapter.items.get(i)).items.size());
        }
        // A repeat count of 0 means the fan stopped after a load without errors, against
        // ValueAnimator.INFINITE in the loader test.
        assertEquals(0, shadowOf(frag.mFanView.rotationAnimator).getActualRepeatCount());
        // stop: the storage line's hidden format throws inside updateStorageInfo's catch
        assertTrue(log.toString().contains("FormatFlagsConversionMismatchException"));
        // The storage line is left empty.
        assertEquals("", frag.mTvStorageInfo.getText().toString());
    }

    @Test
    public void aDenialDoesNotBringTheRequestBackOnResume() {
        MediaRows.serve();
        ActivityController<FileManagerActivity> screen = AppDriver.openController(AppDriver.startMain(),
                R.id.main_btn_file_manager, FileManagerActivity.class);
        PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for both permissions.
        screen.get().onRequestPermissionsResult(asked.requestCode, MediaRows.PERMISSIONS, new int[]{-1, -1});
        screen.pause().resume();
        // The same request object as before the pause/resume cycle means no new request was made.
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
    }

    @Test
    public void rowsOpenFileCleanForTypesOneToThreeAndApkCleanForApks() {
        MediaRows.serve();
        // One file per type, named f1 to f4 with sizes 10, 20, 30 and 40.
        for (int type = 1; type <= 4; type++) add(type, "f" + type, 10 * type);
        FileManagerActivity act = MediaRows.grant(MediaRows.openManager());
        for (int i = 0; i < 4; i++) {
            // Rows 0 to 2 map to types 1 to 3 and FileCleanActivity; row 3 maps to
            // ApkCleanActivity.
            Class<? extends Activity> screen = i < 3 ? FileCleanActivity.class : ApkCleanActivity.class;
            Intent next = MediaRows.openRow(act, i, screen).getIntent();
            // The type extra, checked only on file-clean screens, equals row index + 1.
            if (i < 3) assertEquals(i + 1, next.getIntExtra("e0x9tfraa2_8c3l4e-a7n2_7tey-p4e7", 0));
            // The list extra holds the row's entries as AppEntry parcelables; the first carries
            // that row's one file name as appName.
            AppEntry first = (AppEntry) next.getParcelableArrayListExtra("e0x9tfraa2_8f3i4l-e7_2l7ies-t4").get(0);
            assertEquals("f" + (i + 1), first.appName);
        }
    }

    @Test
    public void loaderKeepsNamedExistingRowsAndAnErrorKeepsTheFanSpinning() {
        MediaRows.serve();
        // Type-2 queries now return a null cursor, which the loader reports as an error.
        MediaRows.nullType = 2;
        // Of the five type-1 rows, only big (100) and the unnamed 20-byte row stay, so the summary
        // is 100 + 20 = 120. The missing file (-1), the dot-named file and the second row with
        // big's path and a null name and title are all left out.
        String big = add(1, "big", 100);
        add(1, null, 20);
        add(1, "gone", -1);
        add(1, ".0hidden", 7);
        MediaRows.rows.get(1).add(new Object[]{big, null, 5L, 0L, "m", null});
        FileManagerFragment frag = MediaRows.fragment(MediaRows.grant(MediaRows.openManager()));
        ItemModel large = (ItemModel) frag.adapter.items.get(0);
        assertEquals(Formatter.formatFileSize(frag.context, 120), large.summary);
        assertEquals(2, large.items.size());
        // The unnamed row takes its appName from the title column, "title-20".
        assertEquals("title-20", large.items.get(1).appName);
        // The type-2 row stays enabled even though its query returned null.
        assertTrue(((ItemModel) frag.adapter.items.get(1)).enabled);
        // After that error the fan keeps spinning, with an INFINITE repeat count.
        assertEquals(ValueAnimator.INFINITE, shadowOf(frag.mFanView.rotationAnimator).getActualRepeatCount());
        // Run directly, the loader hands onError its message for type 2, and type 5, outside the
        // four categories, ends in a different error message.
        assertEquals("i0n9tfear2n8a3l4 -e7r2r7oer-!4", MediaRows.run(new MediaFileLoader(), new MediaFileLoader.MediaLoadParams(2)));
        assertEquals("e0r9rfoar2", MediaRows.run(new MediaFileLoader(), new MediaFileLoader.MediaLoadParams(5)));
    }
}
