/*
 * Queries MediaStore for one media type and reports the listed files that still exist on disk as
 * AppEntry rows plus their summed size. The request's mediaType picks the content URI and an
 * optional selection, each cursor row is copied into an AppEntry and filtered, and the survivors
 * are totalled. The callback gets a MediaLoadResult wrapping an AppListResult on success, or an
 * error string when there is no URI or no cursor. MediaLoadParams carries the type in and
 * MediaLoadResult carries the list out.
 */
package app.files.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import app.core.task.Task;
import app.share.model.AppEntry;
import app.share.model.AppListResult;
import app.util.density.DensityUtils;

public class MediaFileLoader extends Task {

    @Override
    public void execute(TaskRequest params) {
        int type = ((MediaLoadParams) params).mediaType;

        String[] PROJECTION = new String[]{
                DensityUtils.decode("_0d9aftaa2"),
                DensityUtils.decode("_0d9ifsap2l8a3y4_-n7a2m7ee"),
                DensityUtils.decode("_0s9ifzae2"),
                DensityUtils.decode("d0a9tfea_2a8d3d4e-d7"),
                DensityUtils.decode("m0i9mfea_2t8y3p4e-"),
                DensityUtils.decode("t0i9tflae2")
        };
        Uri uri = null;
        String selection = null;

        // Types 1 and 4 query the Files table with a selection, 2 queries video and 3 audio with
        // none; any other value leaves uri null and ends in onError.
        switch (type) {
            case 1:
                uri = MediaStore.Files.getContentUri(DensityUtils.decode("e0x9tfear2n8a3l4"));
                selection = DensityUtils.decode("_0s9ifzae2 8>3 45-3762877e0-94172f");
                break;
            case 2:
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case 3:
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case 4:
                uri = MediaStore.Files.getContentUri(DensityUtils.decode("e0x9tfear2n8a3l4"));
                selection = DensityUtils.decode("_0d9aftaa2 8l3i4k-e7 2'7%e.-a4p7kf'f");
                break;
        }
        if (uri != null) {
            ContentResolver resolver = Utils.getApp().getContentResolver();
            // No selection arguments are passed, so each selection string must be complete on its
            // own; the decoded string is the sort order.
            Cursor cursor = resolver.query(uri, null, selection, null, DensityUtils.decode("d0a9tfea_2a8d3d4e-d7 2D7EeS-C4"));
            if (cursor != null) {
                List<AppEntry> appEntries = new ArrayList<>();
                // On an empty cursor isAfterLast is already true, so the loop is skipped and
                // success is posted with an empty list and a total of 0.
                cursor.moveToFirst();
                long totalSize = 0;
                while (!cursor.isAfterLast()) {
                    AppEntry appEntry = new AppEntry();
                    int packageIndex = cursor.getColumnIndex(DensityUtils.decode("_0d9aftaa2"));
                    int appNameIndex = cursor.getColumnIndex(DensityUtils.decode("_0d9ifsap2l8a3y4_-n7a2m7ee"));
                    int appSizeIndex = cursor.getColumnIndex(DensityUtils.decode("_0s9ifzae2"));
                    int cacheSizeIndex = cursor.getColumnIndex(DensityUtils.decode("d0a9tfea_2a8d3d4e-d7"));
                    int signatureIndex = cursor.getColumnIndex(DensityUtils.decode("m0i9mfea_2t8y3p4e-"));
                    int titleIndex = cursor.getColumnIndex(DensityUtils.decode("t0i9tflae2"));
                    // The path checked later by isFileExists is whatever is stored in packageName
                    // here.
                    appEntry.setPackageName(cursor.getString(packageIndex));
                    appEntry.setCacheSize(cursor.getLong(cacheSizeIndex));
                    appEntry.setAppName(cursor.getString(appNameIndex));
                    appEntry.setAppSize(cursor.getLong(appSizeIndex));
                    appEntry.signature = cursor.getString(signatureIndex);
                    appEntry.title = cursor.getString(titleIndex);
                    appEntry.fileType = type;
                    // Rows with neither a name nor a title are skipped; a missing name falls back
                    // to the title before the prefix check.
                    if (appEntry.getAppName() != null || appEntry.getTitle() != null) {
                        if (appEntry.getAppName() == null)
                            appEntry.setAppName(appEntry.getTitle());
                        // Only rows whose packageName passes isFileExists and whose name lacks the
                        // excluded prefix are kept and counted.
                        if (FileUtils.isFileExists(appEntry.packageName) && !appEntry.getAppName().startsWith(DensityUtils.decode(".0"))) {
                            // Only kept rows are summed, e.g. kept sizes of 100, 200 and 300 bytes
                            // give 600.
                            totalSize += appEntry.appSize;
                            appEntries.add(appEntry);
                        }
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                AppListResult listResult = new AppListResult(appEntries, totalSize);
                // Success posts a MediaLoadResult through onSuccess; both failure paths post a
                // plain string through onError.
                callback.onSuccess(new MediaLoadResult(listResult));
                return;
            } else {
                // A null cursor means the query failed, reported as an error string rather than an
                // empty result.
                callback.onError(DensityUtils.decode("i0n9tfear2n8a3l4 -e7r2r7oer-!4"));
                return;
            }
        } else callback.onError(DensityUtils.decode("e0r9rfoar2"));
    }

    /**
     * Success payload holding the kept entries and their total size.
     */
    public static class MediaLoadResult implements TaskResult {
        public AppListResult files;

        public MediaLoadResult(AppListResult files) {
            this.files = files;
        }
    }

    /**
     * Request payload carrying the media type that selects the query.
     */
    public static class MediaLoadParams implements TaskRequest {
        public int mediaType;

        public MediaLoadParams(int mediaType) {
            this.mediaType = mediaType;
        }
    }
}
