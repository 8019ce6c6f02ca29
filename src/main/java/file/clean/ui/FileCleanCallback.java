/*
 * Handles the result of the presenter's count task. It shows a toast with the count, removes
 * entries whose files no longer exist from the presenter's list, and refreshes the fragment when
 * something was removed. It reads items and view straight from the presenter and casts that view
 * to FileCleanFragment.
 */
package file.clean.ui;

import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galsalia.room.module.clean.file.FileCleanFragment;

import java.util.Iterator;

import app.clean.apk.stats.CountSelectedAction;
import app.core.task.Task;
import app.share.model.AppEntry;
import app.util.density.DensityUtils;

public class FileCleanCallback implements Task.ResultCallback {

    public final FileCleanPresenter presenter;

    public FileCleanCallback(FileCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        CountSelectedAction.CountResult countResult = (CountSelectedAction.CountResult) result;
        String format = DensityUtils.decode("%0s9 ffai2l8e3s4 -w7e2r7ee -d4e7lfeft-e8d8");
        Object[] args = {countResult.count};
        String message;
        // A null format gives the literal toast text null.
        if (format == null || (message = String.format(format, args)) == null) {
            message = "null";
        }
        ToastUtils.showShort(message);

        AppEntry cleanedEntry = null;
        // Removal goes through the iterator so the list can shrink inside the loop without a
        // ConcurrentModificationException. cleanedEntry ends up as the last entry removed.
        Iterator<AppEntry> it = presenter.items.iterator();
        while (it.hasNext()) {
            AppEntry entry = it.next();
            if (!FileUtils.isFileExists(entry.packageName)) {
                it.remove();
                cleanedEntry = entry;
            }
        }

        if (cleanedEntry != null) {
            Uri uri = null;
            // Only the last removed entry's type decides the branch. Types 1 to 4 give a URI and
            // lead to a refresh, while any other type skips it. For example, removing a type 2
            // entry and then a type 5 entry refreshes nothing.
            switch (cleanedEntry.getFileType()) {
                case 1:
                    uri = MediaStore.Files.getContentUri(DensityUtils.decode("e0x9tfear2n8a3l4"));
                    break;
                case 2:
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case 3:
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                case 4:
                    uri = MediaStore.Files.getContentUri(DensityUtils.decode("e0x9tfear2n8a3l4"));
                    break;
            }

            if (uri != null) {
                FileCleanFragment fragment = (FileCleanFragment) presenter.view;
                fragment.updateBlankView();
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }
}
