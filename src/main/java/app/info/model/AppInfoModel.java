/*
 * Holds one app's display data as AppSizeMapper fills it. sizeBytes is -1 when unknown, and
 * selected is not set there.
 */
package app.info.model;

import android.graphics.drawable.Drawable;

public class AppInfoModel {
    public String packageName;
    public String label;
    public Drawable icon;
    public String version;
    public String installDate;
    public long sizeBytes;
    public String sizeText;
    public boolean selected;

    public void setSizeText(String string) {
        this.sizeText = string;
    }
}
