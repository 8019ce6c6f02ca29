/*
 * Shows four file categories in a list and loads data for each through the presenter once both
 * storage permissions are granted. On resume, the permissions are checked. If any is missing, they
 * are requested once per fragment instance. The four category loads start either right away or
 * after the grant callback. initView fills the adapter with categories whose ids 1 to 4 are the
 * same numbers passed to loadFiles, and starts the fan and ripple visuals. The static accessors
 * give outside classes the fragment's adapter and context.
 */
package com.galsalia.room.module.files;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.flash.clean.R;
import com.galsalia.room.widget.RotateImageView;

import app.core.task.MvpFragment;
import app.files.FileSortAdapter;
import app.files.FileSortItemClickListener;
import app.files.StorageInfoPresenter;
import app.files.StorageView;
import app.share.model.ItemModel;
import app.ui.adapter.RecyclerClickListener;

import app.ripple.PulseDrawable;

import app.util.density.DensityUtils;

public class FileManagerFragment
        extends MvpFragment<StorageInfoPresenter>
        implements StorageView {

    /**
     * The two permission names are checked on every resume and again in the permission callback.
     * Both must be granted before any load starts.
     */
    public static final String[] permissions = {DensityUtils.decode("a0n9dfrao2i8d3.4p-e7r2m7ies-s4i7ofnf.-R8E8AbDe_-E3X9TcEdReNcA4La_9S5T7OcR0A9GfEa"),
            DensityUtils.decode("a0n9dfrao2i8d3.4p-e7r2m7ies-s4i7ofnf.-W8R8IbTeE-_3E9XcTdEeRcN4AaL9_5S7TcO0R9AfGaE2")};

    public static Context contextOf(FileManagerFragment fragment) {
        return fragment.context;
    }

    public static FileSortAdapter getAdapter(FileManagerFragment fragment) {
        return fragment.adapter;
    }

    public static Context contextFromFragment(FileManagerFragment fragment) {
        return fragment.context;
    }

    public FileSortAdapter adapter;
    public RecyclerClickListener itemClickListener;
    public TextView mTvStorageInfo;
    public TextView mTvStoragePercent;
    public RotateImageView mFanView;
    public ImageView mRippleView;
    public RecyclerView mFileInfoRecyclerView;

    /**
     * Reset to zero just before each batch of four loadFiles calls.
     */
    public int loadedTypeCount = 0;

    /**
     * Set by the first request, so a denial does not bring the dialog back on every onResume.
     */
    public boolean permissionsRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.file_manager_frag;
    }

    @Override
    public void onResume() {
        super.onResume();

        // If any one permission is missing, the whole set is requested once and the scan is
        // skipped. The scan then runs from onRequestPermissionsResult, or from a later onResume
        // once the permissions are granted.
        for (String permission : permissions) {
            int status = ContextCompat.checkSelfPermission(Utils.getApp(),
                    permission);
            if (status != PackageManager.PERMISSION_GRANTED) {
                if (!permissionsRequested) {
                    permissionsRequested = true;
                    // The same request code is matched in onRequestPermissionsResult.
                    requestPermissions(permissions, 834);
                }
                return;
            }
        }
        if (presenter != null) {
            loadedTypeCount = 0;
            // Each granted resume runs all four loads again, in the order 4, 1, 2, 3.
            presenter.loadFiles(4);
            presenter.loadFiles(1);
            presenter.loadFiles(2);
            presenter.loadFiles(3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 834) {
            // The results array passed in is not read. Each permission is checked again through
            // checkSelfPermission, and the static field is named through the class because the
            // parameter of the same name hides it.
            for (String permission : FileManagerFragment.permissions) {
                int status = ContextCompat.checkSelfPermission(Utils.getApp(), permission);
                if (status != PackageManager.PERMISSION_GRANTED) {
                    // A denial only logs. The screen does not ask again until it is opened anew.
                    LogUtils.w(DensityUtils.decode("n0o9 fpae2r8m3i4s-s7i2o7ne!-!4"));
                    return;
                }
            }
            // The loads run in the same order as in onResume, so both paths start the same four
            // loads.
            if (presenter != null) {
                loadedTypeCount = 0;
                presenter.loadFiles(4);
                presenter.loadFiles(1);
                presenter.loadFiles(2);
                presenter.loadFiles(3);
            }
        }
    }

    @Override
    public void initView() {
        // The adapter and click listener are created here, before onResume can trigger any load
        // that would use them.
        adapter = new FileSortAdapter(context);
        mFileInfoRecyclerView.setAdapter(adapter);
        itemClickListener = new RecyclerClickListener(context);
        itemClickListener.register(mFileInfoRecyclerView, new FileSortItemClickListener(this));
        mRippleView.setImageDrawable(new PulseDrawable());
        // The category ids 1 to 4 are the same values passed to presenter.loadFiles.
        adapter.addItem(new ItemModel(1,
                DensityUtils.decode("L0a9rfgae2 8F3i4l-e7"),
                R.drawable.ic_largefiles));
        adapter.addItem(new ItemModel(2,
                DensityUtils.decode("V0i9dfeao2"),
                R.drawable.ic_video));
        adapter.addItem(new ItemModel(3, DensityUtils.decode("M0u9sfiac2"),
                R.drawable.ic_music));
        adapter.addItem(new ItemModel(4, DensityUtils.decode("A0p9kf"), R.drawable.ic_apk));
        adapter.notifyDataSetChanged();
        mFanView.startSpinning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // itemClickListener is only set in initView. The listener is removed from the same
        // RecyclerView it was registered on.
        itemClickListener.unregister(mFileInfoRecyclerView);
    }
}
