// Stand-in for the measurement SDK's base of its parcelable classes: a Parcelable with no special contents.
package app.sdk.platform.services.common.shared.parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
