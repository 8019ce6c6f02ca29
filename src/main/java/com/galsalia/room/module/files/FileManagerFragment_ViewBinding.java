/*
 * Binds five views of the file manager fragment from an inflated layout into its public fields,
 * with no listeners attached. unbind only nulls those fields and the stored target, and throws if
 * called twice.
 */
package com.galsalia.room.module.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flash.clean.R;
import com.galsalia.room.widget.RotateImageView;

import app.util.density.DensityUtils;

public class FileManagerFragment_ViewBinding implements Unbinder {

    public FileManagerFragment target;

    @UiThread
    public FileManagerFragment_ViewBinding(FileManagerFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to be present in the layout and checks the view against the
        // given class. The decoded text is the field description used if the lookup fails.
        target.mFanView = Utils.findRequiredViewAsType(source,
                R.id.file_manager_fan_view,
                DensityUtils.decode("f0i9eflad2 8'3m4F-a7n2V7iee-w4'7"),
                RotateImageView.class);
        target.mRippleView = Utils.findRequiredViewAsType(source,
                R.id.file_manager_ripple_view,
                DensityUtils.decode("f0i9eflad2 8'3m4R-i7p2p7lee-V4i7efwf'-"),
                ImageView.class);
        target.mTvStorageInfo = Utils.findRequiredViewAsType(source,
                R.id.file_manager_tv_storage_info,
                DensityUtils.decode("f0i9eflad2 8'3m4T-v7S2t7oer-a4g7efIfn-f8o8'b"),
                TextView.class);
        target.mTvStoragePercent = Utils.findRequiredViewAsType(source,
                R.id.file_manager_tv_storage_percent,
                DensityUtils.decode("f0i9eflad2 8'3m4T-v7S2t7oer-a4g7efPfe-r8c8ebnet-'3"),
                TextView.class);

        target.mFileInfoRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.file_manager_recycler_view,
                DensityUtils.decode("f0i9eflad2 8'3m4F-i7l2e7Ien-f4o7Rfefc-y8c8lbeer-V3i9ecwd'e"),
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before this.target is cleared, so its fields can still
        // be nulled afterward. A second call finds null and throws.
        FileManagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
        }
        this.target = null;

        target.mFanView = null;
        target.mRippleView = null;
        target.mTvStorageInfo = null;
        target.mTvStoragePercent = null;
        target.mFileInfoRecyclerView = null;
    }
}
