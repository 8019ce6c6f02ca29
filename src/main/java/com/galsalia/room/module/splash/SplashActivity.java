/*
 * Sets the app-name text to a typeface loaded from assets, then posts a SplashNavigator to run
 * after 2000 ms. onDestroy removes everything pending on the handler, so the navigator does not
 * run after the activity is destroyed.
 */
package com.galsalia.room.module.splash;

import android.graphics.Typeface;
import android.os.Handler;
import android.widget.TextView;

import com.flash.clean.R;
import com.galsalia.room.base.ui.BaseActivity;

import app.splash.SplashNavigator;

import app.util.density.DensityUtils;

public class SplashActivity extends BaseActivity {
    public TextView mTvAppName;

    public Handler handler;


    @Override
    public void initView() {
        // new Handler() binds to the looper of the calling thread.
        handler = new Handler();
        Typeface typeface = Typeface.createFromAsset(getAssets(), DensityUtils.decode("f0o9nfta.2o8t3f4"));
        mTvAppName.setTypeface(typeface);
        handler.postDelayed(new SplashNavigator(this), 2000);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
