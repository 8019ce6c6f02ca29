// Stand-in for the measurement SDK's event param writer: puts the engagement time it is handed into the bundle.
package app.event.parcel;

import android.os.Bundle;

public final class ParamWriter {
    public void putEngagementTime(Bundle params, long engagementTime) {
        params.putLong("_et", engagementTime);
    }
}
