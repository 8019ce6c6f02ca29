package notify.load;

import android.content.pm.ApplicationInfo;

import io.reactivex.functions.Predicate;

public class NotificationFilter implements Predicate {
    // Keeps only apps that are not system apps
    @Override
    public boolean test(Object o) {
        // Unlike ThirdPartyAppFilter, this does not exclude this app itself.
        return (((ApplicationInfo) o).flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    public NotificationFilter(NotificationTask task) {}
}
