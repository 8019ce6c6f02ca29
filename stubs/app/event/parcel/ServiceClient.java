// Stand-in for the measurement SDK's service client: records the tasks posted to it and the screens they send.
package app.event.parcel;

import java.util.ArrayList;
import java.util.List;

public final class ServiceClient {
    public final List<Runnable> posted = new ArrayList<>();
    public final List<ScreenInfo> sentScreens = new ArrayList<>();

    /** The stand-in runs on no worker thread of its own, so there is nothing to check. */
    public void checkThread() {
    }

    /** The stand-in has no start-up state, so there is nothing to check. */
    public void checkInitialized() {
    }

    public void post(Runnable task) {
        posted.add(task);
    }
}
