/*
 * Holds one loaded application icon drawable, which AppIconLoader fills in.
 */
package app.icon;

import android.graphics.drawable.Drawable;

public class AppIcon {

    public Drawable icon;

}
