package app.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one app's label, package, icon and uid.
 */
public class AppInfo {
    public String label;
    public String packageName;
    public Drawable icon;
    public int uid;
}
