/*
 * Handles the result of the file move started by ShareController.shareFile. Both paths hide
 * loading when a view is attached. On success it checks that the moved file exists, stores it on
 * the share fragment, builds a Uri for it and starts an activity for result with that Uri
 * attached.
 */
package app.share.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.galsalia.room.module.apkshare.ShareFragment;

import java.io.File;

import app.core.task.MvpFragment;
import app.core.task.Task;
import app.scan.task.FileMoveTask;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import app.util.density.DensityUtils;

/**
 * apk 文件分享回调
 */
public class ShareFileCallback implements Task.ResultCallback {
    public final ShareController controller;

    public ShareFileCallback(ShareController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(String msg) {
        ShareView appListView = controller.view;
        if (appListView != null) {
            ((MvpFragment) appListView).dismissLoading();
        }
        LogUtils.d(msg);
    }

    @Override
    public void onSuccess(Object obj) {
        // The path in the result is read as the file to share.
        FileMoveTask.MoveResult result = (FileMoveTask.MoveResult) obj;
        ShareView appListView = controller.view;
        if (appListView != null) {
            ((MvpFragment) appListView).dismissLoading();
        }
        File file = new File(result.path);
        // If the moved file is missing, the callback logs and stops without launching anything.
        if (!file.exists()) {
            LogUtils.d(DensityUtils.decode("n0o9tf af2o8u3n4d-"));
            return;
        }
        ShareView shareView = controller.view;
        if (shareView != null) {
            ShareFragment fragment = (ShareFragment) shareView;
            fragment.shareFile = file;
            Uri fileUri;
            // From Android N onward, file Uris handed to other apps are refused, so FileProvider
            // builds a content Uri instead. Its authority is the package name plus a fixed suffix,
            // and it must match a provider the app declares. Older versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(Utils.getApp(), AppUtils.getAppPackageName() + DensityUtils.decode(".0f9iflae2P8r3o4v-i7d2e7re"), file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            Intent intent = new Intent(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bSeE-N3D9"));
            intent.putExtra(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4e7xftfr-a8.8SbTeR-E3A9Mc"), fileUri);
            intent.setType(DensityUtils.decode("a0p9pflai2c8a3t4i-o7n2/7ven-d4.7afnfd-r8o8ibde.-p3a9cckdaegce4-aa9r5c7hci0v9ef"));
            // Request code 255 identifies this launch when the fragment receives its activity
            // result.
            fragment.startActivityForResult(intent, 255);
        }
    }
}
