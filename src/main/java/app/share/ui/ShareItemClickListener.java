/*
 * Handles taps in the share list. Whole-row clicks do nothing, while child-view clicks look up the
 * AppInfo at that position in the fragment's adapter and ask the presenter to share its source
 * file. When the path is empty, it logs instead.
 */
package app.share.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalia.room.module.apkshare.ShareFragment;

import app.scan.model.AppInfo;
import app.ui.adapter.RecyclerClickListener;

import com.blankj.utilcode.util.LogUtils;

import app.util.density.DensityUtils;

/**
 * apk项目点击监听者
 */
public class ShareItemClickListener implements RecyclerClickListener.OnItemClickListener {
    public final ShareFragment fragment;

    public ShareItemClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // do nothing
    }

    /**
     * 子项点击
     */
    @Override
    public void onChildClick(RecyclerView parent, int position, View view) {
        // The position indexes the adapter's items directly, so it must lie within the list.
        AppInfo appInfo = (AppInfo) ShareFragment.getAdapter(fragment).items.get(position);
        String filePath = appInfo.sourceDir;
        if (!TextUtils.isEmpty(filePath)) {
            ((ShareController) ShareFragment.getPresenter(fragment)).shareFile(appInfo.name, filePath);
        } else {
            LogUtils.d(DensityUtils.decode("n0o9tf af2o8u3n4d-"));
        }
    }
}
