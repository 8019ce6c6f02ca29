/*
 * Binds BaseActivity's title view and back button from source. Either one may be missing from a
 * layout, and unbind clears whatever was bound.
 */
package com.galsalia.room.base.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flash.clean.R;

import app.ui.base.BackClickListener;

import app.util.density.DensityUtils;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public View backButton;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Returns null instead of throwing when the layout lacks the title view, which is why mTvTitle
    // is nullable.
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.common_action_bar_tv_title, DensityUtils.decode("f0i9eflad2 8'3m4T-v7T2i7tel-e4'7"), TextView.class);
    View view;
    // A plain lookup, so layouts without a back button still bind and backButton stays null.
    view = source.findViewById(R.id.common_action_bar_btn_back);
    if (view != null) {
      backButton = view;
      view.setOnClickListener(new BackClickListener(this, target));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // The first unbind cleared target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
    this.target = null;

    target.mTvTitle = null;

    if (backButton != null) {
      backButton.setOnClickListener(null);
      backButton = null;
    }
  }
}
