/*
 * Parcelable record of an app's package, name, sizes, type, selection flag, update time and
 * signature. The Parcel constructor reads fields in the same order that writeToParcel writes them,
 * and AppEntryCreator rebuilds instances through that constructor. The title field is not written,
 * so it comes back null after a round trip.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app 列表对象
 */
public class AppEntry implements Parcelable {

    public int fileType;
    public long appSize;
    public long cacheSize;
    public long lastUpdate;
    public String appName;
    public String title;
    public String packageName;
    public String signature;
    public boolean selected;

    public AppEntry() {
    }

    /**
     * The read order must mirror writeToParcel field by field, because swapping two reads of the
     * same type would silently exchange their values.
     */
    public AppEntry(Parcel in) {
        this.packageName = in.readString();
        this.appName = in.readString();
        this.appSize = in.readLong();
        this.cacheSize = in.readLong();
        this.fileType = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        this.selected = in.readByte() != 0;
        this.lastUpdate = in.readLong();
        this.signature = in.readString();
    }

    /**
     * Android looks up the static CREATOR field to rebuild this class from a Parcel.
     */
    public static final Parcelable.Creator<AppEntry> CREATOR = new AppEntryCreator();

    public String getAppName() {
        return appName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public int getFileType() {
        return this.fileType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeLong(appSize);
        dest.writeLong(cacheSize);
        dest.writeInt(fileType);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeLong(lastUpdate);
        dest.writeString(signature);
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
