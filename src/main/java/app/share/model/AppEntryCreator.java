/*
 * A raw Parcelable.Creator that builds AppEntry objects from a Parcel and allocates AppEntry
 * arrays of the requested size.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppEntryCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new AppEntry(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppEntry[size];
    }
}
