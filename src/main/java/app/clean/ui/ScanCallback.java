/*
 * Observes a stream of AppIcon items during a cleanup: each emitted item is removed from the
 * fragment's result adapter and that row removal is announced, and on completion the progress
 * views switch to their finished state, the prompt shows how many items remain, and the panel
 * toggle is requested.
 */
package app.clean.ui;

import android.view.View;

import com.flash.clean.R;

import app.icon.AppIcon;

import com.galsalia.room.module.main.MainFragment;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 清理过程的观察者，逐项移除结果并在完成时更新界面
 */
public class ScanCallback implements Observer {

    public final MainFragment fragment;

    public ScanCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // The completion updates run only while the fragment is attached; a completion that
        // arrives after detachment changes nothing.
        if (fragment.isAdded()) {
            // 当全部处理完成时调用
            fragment.mPbCleanUp.setVisibility(View.INVISIBLE);
            fragment.mTvProgress.setVisibility(View.VISIBLE);
            fragment.mProgressBar.setProgress(1.0F);

            // The count is read after the onNext removals, so it shows what is left; for example,
            // 5 items with 3 removed shows 2.
            fragment.mTvPrompt.setText(StringUtils.getString(
                    R.string.apps_slow_down_your_phone, MainFragment.getResultAdapter(fragment).items.size()));

            MainFragment.requestTogglePanel(fragment);
        }
    }

    @Override
    public void onNext(Object item) {
        AppIcon appIcon = (AppIcon) item;
        // 从结果列表中移除该项
        int position = MainFragment.getResultAdapter(fragment).removeItem(appIcon);
        MainFragment.getResultAdapter(fragment).notifyItemRemoved(position); // 通知适配器移除该项目
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
