// Stand-in for Kochava's Tracker (the real SDK calls its maker's servers at start): records what App hands it.
package com.kochava.base;

import android.content.Context;

public final class Tracker {
    public static Context configuredContext;
    public static String configuredAppGuid;

    public static void configure(Configuration configuration) {
        configuredContext = configuration.context;
        configuredAppGuid = configuration.appGuid;
    }

    public static class Configuration {
        final Context context;
        String appGuid;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }
    }
}
