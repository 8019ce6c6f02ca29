/*
 * Shows a checkable list of apps, keeps a summary of the checked ones, and opens the system
 * uninstall screen for a package. initView hooks a data observer so that every row change reruns
 * refreshSummary, which passes the checked items to UninstallSummaryConsumer. loadData registers
 * PackageChangeReceiver before asking the presenter for apps, and onDestroyView unregisters it, so
 * the two must pair. pendingCount counts uninstall screens still waiting for an answer.
 */
package com.galsalia.room.module.apps;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.flash.clean.R;

import java.util.List;

import app.clean.apps.AppItemBinder;
import app.clean.apps.AppsPresenter;
import app.clean.apps.AppsView;
import app.clean.apps.CheckedFilter;
import app.clean.apps.PackageChangeReceiver;
import app.clean.apps.UninstallSummaryConsumer;
import app.core.task.MvpFragment;
import app.info.model.AppInfoModel;

import app.util.density.DensityUtils;

import io.reactivex.Observable;

/**
 * View fields are public because AppsFragment_ViewBinding assigns them, and they are null again
 * after its unbind.
 */
public class AppsFragment extends MvpFragment<AppsPresenter> implements AppsView {

    /**
     * Shared by uninstallPackage and onActivityResult; results that come back under other codes
     * leave pendingCount unchanged.
     */
    public static final int REQUEST_UNINSTALL = 1;

    public CheckBox mCbCheckAll;
    public Button mBtnUninstall;
    public TextView mTvTotalSize;
    public RecyclerView mLvApps;

    public AppItemBinder adapter;
    /**
     * Uninstall requests started and not yet answered.
     */
    public int pendingCount = 0;
    /**
     * Created with the fragment, so the instance that loadData registers is the same one that
     * onDestroyView unregisters.
     */
    public BroadcastReceiver receiver = new PackageChangeReceiver(this);

    @Override
    public void initView() {
        adapter = new AppItemBinder(context);
        // Every change of the rows (load, check-all, a row's box, a removal) refreshes the
        // button and the total from the selected items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshSummary();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refreshSummary();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refreshSummary();
            }
        });
        mLvApps.setAdapter(adapter);
    }

    /**
     * With no scheduler given, this runs on the calling thread: it walks the current items, keeps
     * the checked ones and hands the consumer a single list, which is empty when nothing is
     * checked.
     */
    public void refreshSummary() {
        Observable.fromIterable(adapter.items)
                .filter(CheckedFilter.INSTANCE)
                .toList()
                .subscribe(new UninstallSummaryConsumer(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.apps_frag;
    }

    @Override
    public void loadData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bPeA-C3K9AcGdEe_cR4EaM9O5V7EcD0"));
        // Package broadcasts carry the package name in a package: data URI.
        intentFilter.addDataScheme(DensityUtils.decode("p0a9cfkaa2g8e3"));
        context.registerReceiver(receiver, intentFilter);
        presenter.loadApps();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Android throws IllegalArgumentException here if the receiver is not registered, so
        // loadData must have run before the view is destroyed.
        context.unregisterReceiver(receiver);
    }

    public void showApps(List<AppInfoModel> apps) {
        // AppsLoadCallback hands the same list to the adapter and redraws it.
    }

    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each uninstall answer counts down; the spinner closes with the last one.
        if (requestCode == REQUEST_UNINSTALL) {
            // Example: two requests bring pendingCount to 2; the first answer drops it to 1, and
            // the second drops it to 0 and closes the loading view.
            pendingCount--;
            if (pendingCount == 0) {
                dismissLoading();
            }
        }
    }

    public static AppItemBinder getAdapter(AppsFragment fragment) {
        return fragment.adapter;
    }

    public static int getPendingCount(AppsFragment fragment) {
        return fragment.pendingCount;
    }

    public static int getAndIncrementPendingCount(AppsFragment fragment) {
        // Post-increment: returns the count from before this request, so with none pending it
        // returns 0 and leaves 1.
        return fragment.pendingCount++;
    }

    public static void uninstallPackage(AppsFragment fragment, String packageName) {
        // Uses the same scheme string that loadData registers, and puts the package name in the
        // URI's middle part.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts(DensityUtils.decode("p0a9cfkaa2g8e3"), packageName, null));
        fragment.startActivityForResult(intent, REQUEST_UNINSTALL);
    }
}
