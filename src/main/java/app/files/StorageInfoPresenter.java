/*
 * Reads external storage capacity and free space through StatFs and writes them into a
 * FileManagerFragment's text views, and starts media file loads on a TaskExecutor's IO executor.
 * The view field is set by onResult and cleared by onComplete, so updateStorageInfo only shows
 * anything after onResult has supplied a FileManagerFragment; a null or other view throws inside
 * the try and is caught.
 */
package app.files;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.blankj.utilcode.util.Utils;
import com.galsalia.room.module.files.FileManagerFragment;

import java.io.File;

import app.core.task.ExecutorType;
import app.core.task.TaskExecutor;
import app.files.query.MediaFileLoader;
import app.util.density.DensityUtils;

public class StorageInfoPresenter implements StorageInfoContract {
    public final TaskExecutor loader = new TaskExecutor();
    public StorageView view;

    public void updateStorageInfo() {
        String storageState = Environment.getExternalStorageState();
        // Returns without touching the views unless the storage state equals the decoded value.
        if (!storageState.equals(DensityUtils.decode("m0o9ufnat2e8d3"))) return;
        // 内部存储
        try {
            File file = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(file.getPath());

            long blockCount = statFs.getBlockCountLong();
            long blockSize = statFs.getBlockSizeLong();

            // Capacity in bytes is block size times block count, e.g. 4096-byte blocks times
            // 1,000,000 blocks gives 4,096,000,000.
            long totalSize = blockSize * blockCount;

            //本地用内存
            File fileLocal = Environment.getExternalStorageDirectory();
            StatFs statFsLocal = new StatFs(fileLocal.getPath());
            long blockCountLocal = statFsLocal.getAvailableBlocksLong();
            long blockSizeLocal = statFsLocal.getBlockSizeLong();
            // Free space counts only available blocks, the ones usable by apps.
            long totalSizeLocal = blockCountLocal * blockSizeLocal;

            String space = Formatter.formatFileSize(Utils.getApp(), totalSize);
            String canUseSpace = Formatter.formatFileSize(Utils.getApp(), totalSizeLocal);
            // Percent is free space over capacity: 1,024,000,000 free of 4,096,000,000 gives 25.
            int percent = (int) (totalSizeLocal * 100f / totalSize);

            ((FileManagerFragment) view).mTvStorageInfo.setText(String.format(DensityUtils.decode("%0s9 f/a 2%8s3"), space, canUseSpace));
            ((FileManagerFragment) view).mTvStoragePercent.setText(percent + DensityUtils.decode("%0"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(StorageView item) {
        view = item;
    }

    @Override
    public void onComplete() {
        view = null;
    }

    public final void loadFiles(int mediaType) {
        MediaFileLoader fileLoader = new MediaFileLoader();
        MediaFileLoader.MediaLoadParams requestParams = new MediaFileLoader.MediaLoadParams(mediaType);
        // Runs the loader on the IO executor; results go to a LoadFilesCallback built with this
        // presenter and the media type.
        loader.execute(fileLoader, requestParams, new LoadFilesCallback(this, mediaType), ExecutorType.IO);
    }

}
