/*
 * Robolectric test that seeds media rows through MediaRows, opens the file manager with storage
 * granted, and taps category rows to build FileCleanActivity. It first checks that the video and
 * music rows each list their one file. Then, on the large-file row, it checks the starting order
 * and the order after the sort spinner changes. It also checks the selection counter and total
 * size, the view intent for a tapped row, and that cleaning removes only the checked files.
 */
package com.galsalia.room.module.clean.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;
import com.galsalia.room.AppDriver;
import com.galsalia.room.module.files.FileManagerActivity;
import com.galsalia.room.module.files.MediaRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.FormatFlagsConversionMismatchException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class FileCleanScreenTest {

    static String name(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void fileCleanListsSortsSelectsOpensAndDeletesSelected() {
        MediaRows.serve();
        // Sizes are added out of order (3000, 5000, 4000) so the name order and the size order
        // differ; the returned paths are kept for the existence checks at the end.
        String b = MediaRows.add(1, "b.bin", 3000);
        String a = MediaRows.add(1, "a.bin", 5000);
        String c = MediaRows.add(1, "c.bin", 4000);
        MediaRows.add(2, "v.mp4", 10);
        MediaRows.add(3, "m.mp3", 20);
        FileManagerActivity manager = MediaRows.grant(MediaRows.openManager());
        int[] nameIds = {R.id.item_layout_file_clean_video_tv_name, R.id.item_layout_file_clean_music_tv_name};
        // Manager rows 1 and 2 are the type-2 and type-3 categories, each holding one file, so
        // position 0 of each list must show that file under that layout's own name id.
        for (int row = 1; row <= 2; row++) {
            FileCleanActivity act = MediaRows.openRow(manager, row, FileCleanActivity.class).setup().get();
            AppDriver.idle();
            assertEquals(row == 1 ? "v.mp4" : "m.mp3", name(act.findViewById(R.id.file_clean_list_view), 0, nameIds[row - 1]));
        }

        // Row 0 is the type-1 category, which holds a, b and c.
        FileCleanActivity act = MediaRows.openRow(manager, 0, FileCleanActivity.class).setup().get();
        AppDriver.idle();
        RecyclerView rv = act.findViewById(R.id.file_clean_list_view);
        int nameId = R.id.item_clean_large_file_tv_name;
        // Insertion order was b, a, c, so this first order is by name.
        assertEquals("a.bin b.bin c.bin", name(rv, 0, nameId) + " " + name(rv, 1, nameId) + " " + name(rv, 2, nameId));
        // Spinner position 1 orders by size, largest first: a 5000, c 4000, b 3000.
        act.<android.widget.Spinner>findViewById(R.id.file_clean_sp_order).setSelection(1);
        AppDriver.idle();
        assertEquals("a.bin c.bin b.bin", name(rv, 0, nameId) + " " + name(rv, 1, nameId) + " " + name(rv, 2, nameId));

        // After the re-sort, rows 0 and 1 are a and c, so b is the file that must survive the
        // clean.
        rv.getChildAt(0).findViewById(R.id.item_clean_large_file_cb_select).performClick();
        rv.getChildAt(1).findViewById(R.id.item_clean_large_file_cb_select).performClick();
        AppDriver.idle();
        // The counter reads 2 of 3, and the button shows 5000 + 4000 = 9000 bytes formatted for
        // the device.
        assertEquals(act.getString(R.string.select_info_text, 2, 3),
                act.<TextView>findViewById(R.id.file_clean_tv_select_info).getText().toString());
        TextView clean = act.findViewById(R.id.file_clean_btn_clean);
        assertEquals(act.getString(R.string.clean_up_total_size, Formatter.formatFileSize(act, 9000)), clean.getText().toString());

        // Tapping the body of row 2 (b), not its checkbox, starts a view intent carrying the row's
        // "mime/1" type from MediaRows and a path ending in the file name.
        rv.getChildAt(2).performClick();
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bVeI-E3W9", open.getAction());
        assertEquals("mime/1", open.getType());
        assertTrue(open.getData().getPath().endsWith("/b.bin"));

        clean.performClick();
        // stop: the deleted-files message's hidden format throws in FileCleanCallback
        assertThrows(FormatFlagsConversionMismatchException.class, AppDriver::idle);
        // Only the checked files a and c are gone from disk; b stays.
        assertFalse(new File(a).exists());
        assertFalse(new File(c).exists());
        assertTrue(new File(b).exists());
    }
}
