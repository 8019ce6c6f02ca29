/*
 * Receives the selected entries from a Single and writes two texts on the fragment: the selected
 * count over the total, and the clean button label with the summed size.
 */
package app.clean.apk.ui;

import android.text.format.Formatter;

import com.blankj.utilcode.util.StringUtils;
import com.flash.clean.R;
import com.galsalia.room.module.clean.apk.ApkCleanFragment;

import java.util.List;

import app.share.model.AppEntry;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class SelectionSummaryConsumer implements SingleObserver {

    public final ApkCleanFragment fragment;
    /**
     * Gives the total for the count text; only its size is read.
     */
    public final List allApps;

    public SelectionSummaryConsumer(ApkCleanFragment fragment, List allApps) {
        this.fragment = fragment;
        this.allApps = allApps;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object obj) {
        // The emitted value must be a List of AppEntry; e.g. two entries of 1000 and 2500 bytes
        // give a total of 3500 bytes.
        List selected = (List) obj;
        long totalSize = 0;

        fragment.mTvSelectInfo.setText(StringUtils.getString(R.string.select_info_text, selected.size(), allApps.size()));

        for (Object item : selected) {
            AppEntry entry = (AppEntry) item;
            // Sizes are summed in a long so that many large files do not overflow.
            totalSize += entry.appSize;
        }

        // 选中大小
        fragment.mBtnClean.setText(StringUtils.getString(R.string.clean_up_total_size, Formatter.formatFileSize(ApkCleanFragment.contextOf(fragment), totalSize)));
    }

    /**
     * Errors are ignored and leave the previous texts showing.
     */
    @Override
    public void onError(Throwable e) {
    }
}
