package notify.load;

import java.util.List;

import ukn.nsm.zvd;

public class NotificationObserver implements zvd {
    public final NotificationTask presenter;

    @Override
    public void nsm(Object o) {
        // Wraps the mapped list for the task's callback.
        List items = (List) o;
        presenter.callback.onSuccess(new NotificationTask.NotificationResult(items));
    }

    @Override
    public void nsm(Throwable e) {
        // getMessage() may be null, so onError can receive null.
        presenter.callback.onError(e.getMessage());
    }

    @Override
    public void nsm(ukn.nsm.bwi.bwi_2 d) {}

    public NotificationObserver(NotificationTask presenter) {
        this.presenter = presenter;
    }
}
