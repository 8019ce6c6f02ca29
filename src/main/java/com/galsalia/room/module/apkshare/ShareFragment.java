package com.galsalia.room.module.apkshare;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;

import java.io.File;

import app.core.task.ExecutorType;
import app.core.task.MvpFragment;
import app.scan.task.AppScanTask;
import app.share.ui.AppListCallback;
import app.share.ui.ShareAppAdapter;
import app.share.ui.ShareController;
import app.share.ui.ShareItemClickListener;
import app.share.ui.SharePresenter;
import app.share.ui.ShareView;
import app.ui.adapter.RecyclerClickListener;

/**
 * Lists the installed non-system apps; the share control on a row copies that app's APK and
 * offers it. The share result (request 255) comes back to onActivityResult.
 */
public class ShareFragment extends MvpFragment<SharePresenter> implements ShareView {

    public RecyclerView mLvApps;

    public ShareAppAdapter adapter;
    /**
     * The copied APK, set by ShareFileCallback before the send intent starts.
     */
    public File shareFile;

    @Override
    public void initView() {
        adapter = new ShareAppAdapter(context);
        mLvApps.setAdapter(adapter);
        new RecyclerClickListener(context).register(mLvApps, new ShareItemClickListener(this));
    }

    @Override
    public void loadData() {
        // The loading state is shown only while the controller still has a view attached.
        ShareController controller = (ShareController) this.presenter;
        ShareView view = controller.view;
        if (view != null) {
            ((MvpFragment) view).showLoading();
        }
        AppScanTask task = new AppScanTask();
        AppScanTask.AppScanRequest request = new AppScanTask.AppScanRequest();
        AppListCallback callback = new AppListCallback(controller);
        controller.executor.execute(task, request, callback, ExecutorType.IO);
    }

    /**
     * Static accessors let the click listener reach the adapter and the controller.
     */
    public static ShareAppAdapter getAdapter(ShareFragment fragment) {
        return fragment.adapter;
    }

    public static SharePresenter getPresenter(ShareFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_frag;
    }

}
