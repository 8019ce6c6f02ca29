/*
 * Connects a ShareFragment to its inflated layout. The constructor looks up the required
 * RecyclerView and stores it in mLvApps, and unbind later drops that reference along with the
 * target, so each binding can be unbound only once.
 */
package com.galsalia.room.module.apkshare;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flash.clean.R;

import app.util.density.DensityUtils;

public class ShareFragment_ViewBinding implements Unbinder {
  public ShareFragment target;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // The list view must exist in share_frag, or binding fails here.
    target.mLvApps = Utils.findRequiredViewAsType(source, R.id.share_list_apps, DensityUtils.decode("f0i9eflad2 8'3m4L-v7A2p7pes-'4"), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // A second call finds the target already cleared below and throws IllegalStateException.
    if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
    this.target = null;

    target.mLvApps = null;
  }
}
