package com.galsalia.room;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

/**
 * The host side of a device: presents the app as signed, then runs App's own onCreate.
 */
public class SignedApp extends App {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        super.onCreate();
    }
}
