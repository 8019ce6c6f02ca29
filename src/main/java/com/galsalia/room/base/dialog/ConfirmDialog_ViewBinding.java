/*
 * Connects a ConfirmDialog to its inflated layout. The constructor looks up two text views and two
 * buttons in source, writes the text views into the dialog's fields and attaches click listeners
 * to the buttons. unbind reverses this by clearing the dialog's view fields and the listeners, and
 * it may be called only once per binding.
 */
package com.galsalia.room.base.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.ui.dialog.ConfirmClickAction;
import app.ui.dialog.ConfirmClickListener;

import com.flash.clean.R;

import app.util.density.DensityUtils;

public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog target;

  public View positiveButton;

  public View negativeButton;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the decoded
    // third argument is used only to describe that failure.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_tv_content, DensityUtils.decode("f0i9eflad2 8'3m4T-v7C2o7net-e4n7tf'f"), TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_tv_title, DensityUtils.decode("f0i9eflad2 8'3m4T-v7T2i7tel-e4'7"), TextView.class);
    View view;
    // Each button is looked up and then type-checked by castView, but it is kept as a plain View
    // because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn_positive, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2P7oes-i4t7ifvfe-'8 8abned- 3m9ectdheocd4 a'9o5n7Bct0n9Cflai2c8k3'4"));
    view = Utils.castView(view, R.id.dialog_confirm_btn_positive, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2P7oes-i4t7ifvfe-'8"), Button.class);
    positiveButton = view;
    view.setOnClickListener(new ConfirmClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn_negative, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2N7eeg-a4t7ifvfe-'8 8abned- 3m9ectdheocd4 a'9o5n7Bct0n9Cflai2c8k3'4"));
    view = Utils.castView(view, R.id.dialog_confirm_btn_negative, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2N7eeg-a4t7ifvfe-'8"), Button.class);
    negativeButton = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // The first unbind cleared target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;

    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
  }
}
