/*
 * Updates the selection summary when a list of selected entries arrives. It shows the count of
 * selected items against all items and puts their summed size on the clean button. Errors leave
 * both texts as they were.
 */
package file.clean.ui;

import android.text.format.Formatter;

import com.blankj.utilcode.util.StringUtils;
import com.flash.clean.R;
import com.galsalia.room.module.clean.file.FileCleanFragment;

import java.util.List;

import app.share.model.AppEntry;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class SelectionInfoUpdater implements SingleObserver {
    public final FileCleanFragment fragment;
    public final List allItems;

    public SelectionInfoUpdater(FileCleanFragment fragment, List allItems) {
        this.fragment = fragment;
        this.allItems = allItems;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object o) {
        List list = (List) o;
        fragment.mTvSelectInfo.setText(StringUtils.getString(R.string.select_info_text,
                list.size(), allItems.size()));
        // Sums appSize into a long so large totals do not overflow an int. For example, entries of
        // 1,048,576 and 524,288 bytes give 1,572,864, which is then formatted for the button.
        long total = 0;
        for (Object object : list) {
            AppEntry entry = (AppEntry) object;
            total += entry.appSize;
        }

        fragment.mBtnClean.setText(StringUtils.getString(R.string.clean_up_total_size,
                Formatter.formatFileSize(FileCleanFragment.contextOf(fragment), total)));
    }

    @Override
    public void onError(Throwable e) {
    }
}
