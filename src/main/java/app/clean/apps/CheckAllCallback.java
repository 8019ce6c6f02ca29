/*
 * Writes one fixed selected value onto every emitted app model. When the stream completes it
 * refreshes the whole adapter once, not once per item.
 */
package app.clean.apps;

import app.info.model.AppInfoModel;

import com.galsalia.room.module.apps.AppsFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 全选回调。
 */
public class CheckAllCallback implements Observer {
    public final AppsFragment fragment;
    public final boolean checked;

    public CheckAllCallback(AppsFragment fragment, boolean checked) {
        this.fragment = fragment;
        this.checked = checked;
    }

    @Override
    public void onNext(Object obj) {
        ((AppInfoModel) obj).selected = checked;
    }

    @Override
    public void onComplete() {
        AppsFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Errors are ignored, and no onComplete follows an error, so a failed stream leaves the list
     * unrefreshed.
     */
    @Override
    public void onError(Throwable throwable) {
    }
}
