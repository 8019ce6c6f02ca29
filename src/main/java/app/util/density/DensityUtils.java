package app.util.density;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * The one place the code's hidden strings pass through, and the installed-apps lookup.
 */
public final class DensityUtils {

    /**
     * Returns the argument unchanged: hidden strings stay as the code gives them.
     */
    public static String decode(String text) {
        return text;
    }

    public static List<ApplicationInfo> getInstalledApplications() {
        return Utils.getApp().getPackageManager().getInstalledApplications(0);
    }
}
