package app.info.list;

import java.util.List;

import ukn.nsm.zvd;

/**
 * Hands the pipeline's list or error to the task's callback. The third nsm overload ignores its
 * argument.
 */
public class AppListObserver implements zvd {
    public final AppListTask presenter;

    @Override
    public void nsm(Object o) {
        List apps = (List) o;
        presenter.callback.onSuccess(new AppListTask.AppListResult(apps));
    }

    @Override
    public void nsm(Throwable e) {
        // getMessage() may be null, so onError can receive null.
        presenter.callback.onError(e.getMessage());
    }

    @Override
    public void nsm(ukn.nsm.bwi.bwi_2 d) {
    }

    public AppListObserver(AppListTask presenter) {
        this.presenter = presenter;
    }
}
