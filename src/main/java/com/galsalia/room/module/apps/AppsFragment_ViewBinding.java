/*
 * Connects an AppsFragment to its inflated layout. The constructor looks up four required views by
 * id and stores them in the fragment's public fields. It puts a checked-change listener on the
 * check-all box and a click listener on the uninstall button. Those two views are also kept here,
 * so unbind can detach their listeners after it has nulled the fragment's fields.
 */
package com.galsalia.room.module.apps;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flash.clean.R;

import app.clean.apps.CheckAllListener;
import app.clean.apps.UninstallClickListener;

import app.util.density.DensityUtils;

/**
 * Binds the fragment's views, hands the check-all and uninstall listeners on; unbind undoes it and
 * may run only once.
 */
public class AppsFragment_ViewBinding implements Unbinder {
  public AppsFragment target;

  public View checkAllView;
  public View uninstallView;

  @UiThread
  public AppsFragment_ViewBinding(AppsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field; castView throws if the view is not a CheckBox.
    View view = Utils.findRequiredView(source, R.id.apps_cb_check_all, "field 'mCbCheckAll'");
    target.mCbCheckAll = Utils.castView(view, R.id.apps_cb_check_all, "field 'mCbCheckAll'", CheckBox.class);
    checkAllView = view;
    target.mCbCheckAll.setOnCheckedChangeListener(new CheckAllListener(this, target));
    View view1 = Utils.findRequiredView(source, R.id.apps_btn_uninstall, "field 'mBtnUninstall'");
    target.mBtnUninstall = Utils.castView(view1, R.id.apps_btn_uninstall, "field 'mBtnUninstall'", Button.class);
    uninstallView = view1;
    view1.setOnClickListener(new UninstallClickListener(this, target));
    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.apps_tv_total_size, "field 'mTvTotalSize'", TextView.class);
    target.mLvApps = Utils.findRequiredViewAsType(source, R.id.apps_list, DensityUtils.decode("f0i9eflad2 8'3m4L-v7A2p7pes-'4"), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppsFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
    this.target = null;

    // From here until the next binding the fragment's view fields are null, so any code that
    // touches them after onDestroyView has to check for null.
    target.mCbCheckAll = null;
    target.mBtnUninstall = null;
    target.mTvTotalSize = null;
    target.mLvApps = null;

    // Removing the listeners keeps the views from holding this binding and the fragment.
    ((CheckBox) checkAllView).setOnCheckedChangeListener(null);
    checkAllView = null;
    uninstallView.setOnClickListener(null);
    uninstallView = null;
  }
}
