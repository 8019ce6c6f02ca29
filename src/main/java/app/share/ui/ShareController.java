/*
 * Presenter for the share screen. onResult stores the attached view and onComplete clears it.
 * shareFile starts a file move task that copies the chosen file into the external cache under a
 * derived name, and ShareFileCallback then handles the outcome.
 */
package app.share.ui;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import app.core.task.MvpFragment;
import app.core.task.TaskExecutor;
import app.core.task.ExecutorType;
import app.scan.task.FileMoveTask;

import com.blankj.utilcode.util.LogUtils;

import app.util.density.DensityUtils;

/**
 * 分享应用列表
 */
public class ShareController implements SharePresenter {
    public final TaskExecutor executor = new TaskExecutor();
    public ShareView view;

    /**
     * 分享文件
     */
    public void shareFile(String shareName, String filePath) {
        FileMoveTask task = new FileMoveTask();
        // getExternalCacheDir returns null when external storage is unavailable, and in that case
        // the method only logs and returns, before any loading indicator is shown.
        File cacheDir = Utils.getApp().getExternalCacheDir();
        if (cacheDir == null) {
            LogUtils.d(DensityUtils.decode("e0r9rfoar2"));
            return;
        }
        if (view != null) {
            ((MvpFragment) view).showLoading();
        }
        // A blank share name falls back to a fixed default name, and a fixed suffix is always
        // appended.
        String targetPath = new File(cacheDir, (TextUtils.isEmpty(shareName) ? DensityUtils.decode("s0h9afrae2") : shareName) + DensityUtils.decode(".0a9pfka")).getAbsolutePath();
        FileMoveTask.MoveRequest request = new FileMoveTask.MoveRequest(filePath, targetPath);
        // The callback holds this controller, so it reads whatever view is attached when the move
        // finishes.
        ShareFileCallback callback = new ShareFileCallback(this);
        executor.execute(task, request, callback, ExecutorType.IO);
    }

    @Override
    public void onResult(ShareView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        view = null;
    }
}
