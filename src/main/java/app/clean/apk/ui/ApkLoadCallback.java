/*
 * Handles the end of a file scan started by showApps. On success it stores the scanned items in
 * the presenter, replaces the fragment's adapter contents and toggles the blank view. On either
 * success or failure it dismisses the loading dialog, but only when one was opened and a view is
 * still attached.
 */
package app.clean.apk.ui;

import android.view.View;

import com.galsalia.room.module.clean.apk.ApkCleanFragment;

import java.util.ArrayList;

import app.core.task.MvpFragment;
import app.core.task.Task;
import app.files.model.AppItem;
import app.files.scan.FileScanTask;
import com.blankj.utilcode.util.LogUtils;

/**
 * Puts FileScanTask results into the fragment's adapter. loadingShown records whether showApps
 * opened a loading dialog that must be dismissed here.
 */
public class ApkLoadCallback implements Task.ResultCallback {

    public final ApkCleanPresenterImpl presenter;
    public final boolean loadingShown;

    public ApkLoadCallback(ApkCleanPresenterImpl presenter, boolean loadingShown) {
        this.presenter = presenter;
        this.loadingShown = loadingShown;
    }

    @Override
    public void onSuccess(Object result) {
        FileScanTask.ScanResult scanResult = (FileScanTask.ScanResult) result;

        // A null view means onComplete already detached the screen, so the result is dropped. The
        // dialog is then not dismissed here either.
        if (presenter.view != null) {
            // Stored first so that a later scanApks counts the list the user actually sees.
            presenter.cleanItems = scanResult.getItems();
            ArrayList<AppItem> items = scanResult.getItems();
            // The cast requires the attached view to be an ApkCleanFragment.
            ApkCleanFragment fragment = (ApkCleanFragment) presenter.view;
            fragment.adapter.setItems(items);
            fragment.adapter.notifyDataSetChanged();
            // 列表为空时显示空白页
            if (fragment.adapter.getItemCount() == 0) {
                fragment.mBlankView.setVisibility(View.VISIBLE);
            } else {
                fragment.mBlankView.setVisibility(View.GONE);
            }

            // With loadingShown false, as on a reload, there is no dialog to close.
            if (loadingShown) ((MvpFragment) presenter.view).dismissLoading();
        }
    }

    @Override
    public void onError(String error) {
        // Failures are only logged; the adapter keeps its previous items.
        LogUtils.e(error);
        if (loadingShown) {
            ApkCleanView view = presenter.view;
            if (view != null) ((MvpFragment) view).dismissLoading();
        }
    }
}
