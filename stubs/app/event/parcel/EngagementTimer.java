// Stand-in for the measurement SDK's engagement timer: time passed on the SystemClock since it was made.
package app.event.parcel;

import android.os.SystemClock;

public final class EngagementTimer {
    private final long startMillis = SystemClock.elapsedRealtime();

    public long elapsed() {
        return SystemClock.elapsedRealtime() - startMillis;
    }
}
