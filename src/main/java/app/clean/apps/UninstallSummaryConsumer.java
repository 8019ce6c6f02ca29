/*
 * Takes the list of selected apps and updates two labels: the uninstall button shows their count,
 * and the total-size text shows their summed size.
 */
package app.clean.apps;

import android.text.format.Formatter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.flash.clean.R;
import com.galsalia.room.module.apps.AppsFragment;

import java.util.List;

import app.info.model.AppInfoModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 卸载摘要。
 */
public class UninstallSummaryConsumer implements SingleObserver {
    public final AppsFragment fragment;

    public UninstallSummaryConsumer(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        List<AppInfoModel> selected = (List<AppInfoModel>) obj;
        fragment.mBtnUninstall.setText(StringUtils.getString(R.string.uninstall_btn_text,
                selected.size()));
        // The sum is kept in a long so it does not overflow past int range. For example, 1,048,576
        // plus 524,288 bytes gives 1,572,864, which formatFileSize renders as a readable size. An
        // empty list gives a count of 0 and a total of 0.
        long totalSize = 0;
        for (AppInfoModel model : selected) {
            totalSize += model.sizeBytes;
        }
        fragment.mTvTotalSize.setText(StringUtils.getString(R.string.uninstall_total_text,
                Formatter.formatFileSize(Utils.getApp(), totalSize)));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
