/*
 * Lists apps in a RecyclerView and opens an app's notification settings when its row is tapped.
 * initView attaches a NotificationAdapter and a click listener that receives this fragment.
 * loadData shows loading on the presenter's view, then runs a NotificationTask on the IO executor
 * with a callback that holds the presenter. The static helpers give outside code access to the
 * adapter and the settings launcher.
 */
package com.galsalia.room.module.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;

import app.ui.adapter.RecyclerClickListener;
import app.core.task.MvpFragment;
import app.core.task.ExecutorType;
import notify.ui.NotificationAdapter;
import notify.ui.NotificationItemClickListener;
import notify.ui.NotificationLoadCallback;
import notify.ui.NotificationPresenterImpl;
import notify.ui.NotificationView;
import notify.load.NotificationTask;
import app.model.AppInfo;

import app.util.density.DensityUtils;

public class NotificationFragment extends MvpFragment<NotificationPresenterImpl> implements NotificationView {

    /**
     * Assigned by NotificationFragment_ViewBinding; initView dereferences it, so binding has to
     * happen first.
     */
    public RecyclerView mLvApps;


    public NotificationAdapter appsAdapter;

    @Override
    public void initView() {

        appsAdapter = new NotificationAdapter(context);
        mLvApps.setAdapter(appsAdapter);
        new RecyclerClickListener(context).register(mLvApps, new NotificationItemClickListener(this));
    }

    public final void showNotificationSettings(AppInfo item) {
        // The first launch opens the notification settings, with the API-specific keys. Any
        // exception, such as no matching activity, falls back to the second intent.
        try {
            Intent intent = new Intent();
            intent.setAction(DensityUtils.decode("a0n9dfrao2i8d3.4s-e7t2t7ien-g4s7.fAfP-P8_8NbOeT-I3F9IcCdAeTcI4OaN9_5S7EcT0T9IfNaG2S8"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(DensityUtils.decode("a0n9dfrao2i8d3.4p-r7o2v7ied-e4r7.fefx-t8r8ab.eA-P3P9_cPdAeCcK4AaG9E5"), item.packageName);
                intent.putExtra(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4e7xftfr-a8.8CbHeA-N3N9EcLd_eIcD4"), item.uid);
            } else {
                intent.putExtra(DensityUtils.decode("a0p9pf_ap2a8c3k4a-g7e2"), item.packageName);
                intent.putExtra(DensityUtils.decode("a0p9pf_au2i8d3"), item.uid);
            }
            startActivity(intent);
        } catch (Exception ignored) {
            // The fallback names the app by a URI built from a scheme string and the package name
            // instead of extras. If this second launch throws, the exception is not caught.
            Intent intent = new Intent();
            intent.setAction(DensityUtils.decode("a0n9dfrao2i8d3.4s-e7t2t7ien-g4s7.fAfP-P8L8IbCeA-T3I9OcNd_eDcE4TaA9I5L7Sc_0S9EfTaT2I8N3G4S-"));
            intent.setData(Uri.fromParts(DensityUtils.decode("p0a9cfkaa2g8e3"), item.packageName, null));
            startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        NotificationPresenterImpl presenter = this.presenter;
        NotificationView view = presenter.view;
        // When the presenter has no view, showLoading is skipped but the task still runs.
        if (view != null) {
            ((MvpFragment) view).showLoading();
        }
        NotificationTask task = new NotificationTask();
        NotificationTask.NotificationRequest requestValues = new NotificationTask.NotificationRequest();
        NotificationLoadCallback callback = new NotificationLoadCallback(presenter);
        // The task runs on the IO executor, and its result reaches the presenter through the
        // callback.
        presenter.taskRunner.execute(task, requestValues, callback, ExecutorType.IO);
    }

    public static NotificationAdapter getAppsAdapter(NotificationFragment fragment) {
        return fragment.appsAdapter;
    }

    public static void showSettingsFor(NotificationFragment fragment, AppInfo item) {
        fragment.showNotificationSettings(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_frag;
    }

}
