package app.files;

import android.text.format.Formatter;

import com.blankj.utilcode.util.LogUtils;
import com.galsalia.room.module.files.FileManagerFragment;

import app.core.task.Task;
import app.files.query.MediaFileLoader;
import app.share.model.ItemModel;

/**
 * Fills the file sort row of one media type with the loaded entries and their total size. Once
 * all four types are in, the fan stops and the storage line is refreshed.
 */
public class LoadFilesCallback implements Task.ResultCallback {

    public final StorageInfoPresenter presenter;
    public final int mediaType;

    public LoadFilesCallback(StorageInfoPresenter presenter, int mediaType) {
        this.presenter = presenter;
        this.mediaType = mediaType;
    }

    @Override
    public void onSuccess(Object result) {
        MediaFileLoader.MediaLoadResult loadResult = (MediaFileLoader.MediaLoadResult) result;

        // A null view means onComplete has detached the presenter, so the results are dropped.
        if (presenter.view != null) {
            FileManagerFragment fragment = (FileManagerFragment) presenter.view;
            for (Object object : FileManagerFragment.getAdapter(fragment).items) {
                ItemModel item = (ItemModel) object;
                if (item.position == mediaType) {
                    // AppListResult's timestamp field carries the summed size here.
                    item.summary = Formatter.formatFileSize(FileManagerFragment.contextOf(fragment), loadResult.files.timestamp);
                    item.items = loadResult.files.apps;
                    // The flag is inverted: false hides the progress bar and shows the size.
                    item.enabled = false;
                }
            }
            FileManagerFragment.getAdapter(fragment).notifyDataSetChanged();
            fragment.loadedTypeCount++;
            if (fragment.loadedTypeCount == 4) {
                fragment.mFanView.rotateOnce();
                presenter.updateStorageInfo();
            }
        }
    }

    @Override
    public void onError(String message) {
        LogUtils.e(message);
    }
}
