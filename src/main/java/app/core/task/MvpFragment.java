/*
 * Base fragment that is paired with a presenter of type P (a TaskCallback) and can show a loading
 * dialog. The hosting activity hands in the presenter through attachPresenter. The presenter's
 * onResult receives the fragment at once if the fragment is already added, or otherwise during
 * onCreate. The presenter's onComplete is called when the fragment is destroyed. Exceptions thrown
 * by onResult are logged, not rethrown.
 */
package app.core.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.BaseFragment;
import app.ui.dialog.LoadingDialog;
import app.util.density.DensityUtils;
import com.blankj.utilcode.util.LogUtils;

public abstract class MvpFragment<P extends TaskCallback> extends BaseFragment {

    public P presenter;
    public LoadingDialog loadingDialog;

    @Override
    public void onDestroy() {
        // Tells the presenter the pairing is over; skipped when no presenter was ever attached.
        super.onDestroy();
        if(this.presenter != null){
            this.presenter.onComplete();
        }
    }

    /**
     * Creates the dialog once and reuses it; each call shows it in the child fragment manager
     * under the class's simple name as tag.
     */
    public void showLoading() {
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getSimpleName());
    }

    /**
     * When the fragment is already added, the presenter receives it at once; otherwise the
     * onResult call is left to onCreate.
     */
    public void attachPresenter(P presenter) {
        this.presenter = presenter;
        if(isAdded()){
            try {
                this.presenter.onResult(this);
            }catch (Exception e){
                // Logs the exception message after a prefix produced by DensityUtils.decode; the
                // fragment carries on.
                LogUtils.e(DensityUtils.decode("p0r9efsae2n8t3e4r- 7a2t7tea-c4h7 fvfi-e8w8 beer-r3o9rc d:e c")
                        + e.getMessage());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the fragment to a presenter attached before creation; if presenter is still null,
        // the NullPointerException is caught and logged, and onResult then depends on
        // attachPresenter.
        try {
            presenter.onResult(this);
        }catch (Exception e){
            LogUtils.e(DensityUtils.decode("p0r9efsae2n8t3e4r- 7a2t7tea-c4h7 fvfi-e8w8 beer-r3o9rc d:e c")
                    + e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
