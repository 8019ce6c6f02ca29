/*
 * An app entry built from an APK file. Its app name accessors read and write the file path rather
 * than the label in name. It is parcelled as path then name only, so a copy rebuilt from a Parcel
 * has a null icon.
 */
package app.files.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import app.share.model.AppEntry;

public class AppItem extends AppEntry implements Parcelable {
    public String path;
    public Drawable icon;
    public String name;

    public AppItem(String path, Drawable icon, String name) {
        this.path = path;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them. The icon field keeps its
     * default null.
     */
    public AppItem(Parcel in) {
        path = in.readString();
        name = in.readString();
    }

    @Override
    public String getAppName() {
        return this.path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setAppName(String appName) {
        this.path = appName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
    }

    public static final Creator<AppItem> CREATOR = new AppItemCreator();
}
