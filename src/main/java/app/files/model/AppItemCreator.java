/*
 * Serves as AppItem's CREATOR, rebuilding items from a Parcel and making typed AppItem arrays.
 */
package app.files.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new AppItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppItem[size];
    }
}
