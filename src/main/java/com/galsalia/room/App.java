/*
 * Application startup that sets up shared utilities and third-party SDKs once per process.
 * onCreate first initialises the utility library and then sets the default toast style. Next it
 * logs an encoded digest of each signing certificate. Last, it configures the Kochava tracker and
 * Bugly crash reporting with keys passed through DensityUtils.decode.
 */
package com.galsalia.room;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.kochava.base.Tracker;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.util.density.DensityUtils;

public class App extends Application{
    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before SizeUtils and ToastUtils below, which rely on the application context
        // registered here.
        Utils.init(this);
        // The default toast's top offset is converted from dp to pixels before it is assigned.
        int top = SizeUtils.dp2px(60);
        // For example, on a screen with density 3.0, 60 dp becomes 180 px.
        ToastUtils.getDefaultMaker().setGravity(Gravity.TOP, 0, top)

        .setBgColor(Color.BLACK)
        .setTextColor(Color.WHITE)
        .setTextSize(18);

        // Any lookup or digest failure is caught below and ignored, so startup still reaches the
        // SDK setup.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Prints one log line for each signing certificate the package reports.
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance(DensityUtils.decode("S0H9Af"));
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the logged string with a newline.
                Log.e(getPackageName() + DensityUtils.decode(" 0K9efyaH2a8s3h4:-"), Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {
        }

        Tracker.configure(new Tracker.Configuration(getApplicationContext())
        .setAppGuid(DensityUtils.decode("k0o9afpap2-8c3l4e-a7n2-77e0-2417-fefv-f8"))
        );

        //bugly
        CrashReport.initCrashReport(getApplicationContext(), DensityUtils.decode("e0199f8a32c843745-e7"), false);
    }
}
