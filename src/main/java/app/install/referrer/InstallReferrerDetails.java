/*
 * Wraps a referrer extras Bundle in a public final field, with no accessors.
 */
package app.install.referrer;

import android.os.Bundle;

/**
 * 安装来源详情，持有 Bundle。
 */
public class InstallReferrerDetails {
    public final Bundle mExtras;

    public InstallReferrerDetails(Bundle extras) {
        this.mExtras = extras;
    }

}
