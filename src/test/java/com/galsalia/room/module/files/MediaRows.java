/*
 * A test ContentProvider, registered under the "media" authority, that answers every query from
 * static per-type row lists, plus helpers that drive the file manager screens. serve must run
 * first in each test: it resets the lists and nullType and registers the provider. add then
 * creates a real file in the cache directory and appends its row. openManager, grant, openRow and
 * run open the manager, grant storage and idle the load, tap a row to build the next screen, and
 * run a loader task to completion.
 */
package com.galsalia.room.module.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;
import com.galsalia.room.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.task.ExecutorType;
import app.core.task.Task;
import app.core.task.TaskExecutor;

/** Serves the file manager's media rows under the code's column names; drives its screens. */
public class MediaRows extends ContentProvider {
    /**
     * The two permissions the manager requests, in its order; grant passes them, and the tests
     * compare requests against this array.
     */
    public static final String[] PERMISSIONS = {
            "a0n9dfrao2i8d3.4p-e7r2m7ies-s4i7ofnf.-R8E8AbDe_-E3X9TcEdReNcA4La_9S5T7OcR0A9GfEa",
            "a0n9dfrao2i8d3.4p-e7r2m7ies-s4i7ofnf.-W8R8IbTeE-_3E9XcTdEeRcN4AaL9_5S7TcO0R9AfGaE2"};
    /**
     * Indexed by media type 1 to 4 (index 0 unused); each Object[] follows the cursor's six
     * columns in order. Being static, the lists are shared across tests until serve replaces them.
     */
    static List<List<Object[]>> rows;
    /**
     * query returns null for this type; 0 matches none of the types query computes, so after serve
     * every query gets a cursor.
     */
    static int nullType;

    public static void serve() {
        rows = new ArrayList<>();
        // Five lists, so a type indexes its list directly.
        for (int i = 0; i <= 4; i++) rows.add(new ArrayList<>());
        nullType = 0;
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    /** A row for a file the test makes (a missing file when size < 0). */
    public static String add(int type, String name, long size) {
        // A null name gives a file called "t" plus the size, for example "t20", while the row
        // still stores null as its name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name == null ? "t" + size : name);
        try {
            // One byte is written whatever size says, so the row's size need not match the file; a
            // negative size creates no file at all.
            if (size >= 0) Files.write(file.toPath(), new byte[]{1});
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // Row columns: path, name, size, a date of 0, "mime/" + type, and "title-" + size.
        rows.get(type).add(new Object[]{file.getPath(), name, size, 0L, "mime/" + type, "title-" + size});
        return file.getPath();
    }

    public static FileManagerActivity openManager() {
        return AppDriver.open(AppDriver.startMain(), R.id.main_btn_file_manager, FileManagerActivity.class);
    }

    public static FileManagerActivity grant(FileManagerActivity act) {
        // The shadow app grants both permissions first so later checks pass. The last request's
        // code is then replayed as granted (0 is PERMISSION_GRANTED), and idling lets the load
        // finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        act.onRequestPermissionsResult(shadowOf(act).getLastRequestedPermission().requestCode, PERMISSIONS, new int[]{0, 0});
        AppDriver.idle();
        return act;
    }

    public static FileManagerFragment fragment(FileManagerActivity act) {
        return (FileManagerFragment) act.getSupportFragmentManager().findFragmentById(R.id.common_frag_container);
    }

    /** Taps a category row and builds the screen it started. */
    public static <T extends Activity> ActivityController<T> openRow(FileManagerActivity act, int row, Class<T> screen) {
        RecyclerView rv = act.findViewById(R.id.file_manager_recycler_view);
        View child = rv.getChildAt(row);
        // The center of the child, in the RecyclerView's coordinates.
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        // A down at time 0 and an up at 10 ms at the same point, sent through dispatchTouchEvent.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(act).getNextStartedActivity();
        // Fails unless the started activity is the expected class; the intent is reused to build
        // the screen, which is not yet created.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next);
    }

    /** Runs a task on the program's executor; returns what its callback got. */
    public static Object run(Task task, Task.TaskRequest request) {
        // The one-element array lets the anonymous callback store either the success value or the
        // error message.
        Object[] result = new Object[1];
        new TaskExecutor().execute(task, request, new Task.ResultCallback() {
            public void onSuccess(Object r) { result[0] = r; }
            public void onError(String message) { result[0] = message; }
        }, ExecutorType.MAIN_THREAD);
        // Draining the main looper lets the MAIN_THREAD task and its callback run before the
        // result is read.
        AppDriver.idle();
        return result[0];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // With no selection, a URI path containing "video" gives type 2 and any other gives 3; a
        // selection starting "_0s" gives type 1, and any other gives type 4.
        int type = selection == null ? (uri.getPath().contains("video") ? 2 : 3) : selection.startsWith("_0s") ? 1 : 4;
        // Six column names in the same order as the row arrays built in add.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_0d9aftaa2", "_0d9ifsap2l8a3y4_-n7a2m7ee",
                "_0s9ifzae2", "d0a9tfea_2a8d3d4e-d7", "m0i9mfea_2t8y3p4e-", "t0i9tflae2"});
        for (Object[] row : rows.get(type)) cursor.addRow(row);
        // The cursor is still built but is dropped when the type equals nullType.
        return type == nullType ? null : cursor;
    }

    /**
     * The write methods change nothing and delete returns 0, so file deletions in the tests show
     * only on disk.
     */
    public boolean onCreate() { return true; }
    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues values) { return null; }
    public int delete(Uri uri, String selection, String[] args) { return 0; }
    public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
