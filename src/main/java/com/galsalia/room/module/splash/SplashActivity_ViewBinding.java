/*
 * Extends the base activity binding for SplashActivity. The constructor lets the base bind its
 * views first and then binds the app-name TextView. unbind clears this field first and then lets
 * the base unbind its own.
 */
package com.galsalia.room.module.splash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flash.clean.R;
import com.galsalia.room.base.ui.BaseActivity_ViewBinding;

import app.util.density.DensityUtils;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when splash_tv_name is missing or is not a TextView; the decoded string is used in
    // that error message.
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.splash_tv_name, DensityUtils.decode("f0i9eflad2 8'3m4T-v7A2p7peN-a4m7ef'f"), TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled below, so a second unbind throws here before reaching super.unbind.
    if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
    this.target = null;

    target.mTvAppName = null;

    super.unbind();
  }
}
