package com.galsalia.room.module.files;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ContentValues;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves media rows under the code's column names for the four queries of the file manager.
 */
public class MediaRows extends ContentProvider {
    static final String[] COLUMNS = {"_0d9aftaa2", "_0d9ifsap2l8a3y4_-n7a2m7ee", "_0s9ifzae2",
            "d0a9tfea_2a8d3d4e-d7", "m0i9mfea_2t8y3p4e-", "t0i9tflae2"};
    public static final String[] PERMISSIONS = {
            "a0n9dfrao2i8d3.4p-e7r2m7ies-s4i7ofnf.-R8E8AbDe_-E3X9TcEdReNcA4La_9S5T7OcR0A9GfEa",
            "a0n9dfrao2i8d3.4p-e7r2m7ies-s4i7ofnf.-W8R8IbTeE-_3E9XcTdEeRcN4AaL9_5S7TcO0R9AfGaE2"};
    static List<List<Object[]>> rows;
    static int nullType;

    public static void serve() {
        rows = new ArrayList<>();
        for (int i = 0; i <= 4; i++) rows.add(new ArrayList<>());
        nullType = 0;
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    /** A row of the given media type for a file the test makes (or a missing one when size < 0). */
    public static String add(int type, String name, long size) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name == null ? "t" + size : name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(size < 0 ? new byte[0] : new byte[]{1});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (size < 0) file.delete();
        rows.get(type).add(new Object[]{file.getPath(), name, size, 1000L * type, "mime/" + type, "title-" + size});
        return file.getPath();
    }

    public static FileManagerActivity openManager() {
        return AppDriver.open(AppDriver.startMain(), R.id.main_btn_file_manager, FileManagerActivity.class);
    }

    /** The user grants the storage permissions the manager asked for. */
    public static FileManagerActivity grant(FileManagerActivity act) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int code = shadowOf(act).getLastRequestedPermission().requestCode;
        act.onRequestPermissionsResult(code, PERMISSIONS, new int[]{0, 0});
        AppDriver.idle();
        return act;
    }

    /** Taps a category row of the loaded manager and starts the screen it asked for. */
    public static <T extends Activity> ActivityController<T> openRow(FileManagerActivity act, int row, Class<T> screen) {
        RecyclerView rv = act.findViewById(R.id.file_manager_recycler_view);
        View child = rv.getChildAt(row);
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next);
    }

    public static FileManagerFragment fragment(FileManagerActivity act) {
        return (FileManagerFragment) act.getSupportFragmentManager().findFragmentById(R.id.common_frag_container);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        int type = selection == null ? (uri.getPath().contains("video") ? 2 : 3) : selection.startsWith("_0s") ? 1 : 4;
        if (type == nullType) return null;
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows.get(type)) cursor.addRow(row);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
