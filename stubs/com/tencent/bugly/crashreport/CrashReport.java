// Stand-in for Tencent Bugly's CrashReport (the real SDK reports to its maker's servers): records what App hands it.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static Context initContext;
    public static String initAppId;
    public static boolean initDebug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initContext = context;
        initAppId = appId;
        initDebug = isDebug;
    }
}
