/*
 * Binds NotificationFragment's app list from the given root view and clears it again on unbind.
 */
package com.galsalia.room.module.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flash.clean.R;

import app.util.density.DensityUtils;

public class NotificationFragment_ViewBinding implements Unbinder {
  public NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has this id or the view is not a RecyclerView;
    // the decoded string is used in that error message.
    target.mLvApps = Utils.findRequiredViewAsType(source, R.id.notification_list_apps, DensityUtils.decode("f0i9eflad2 8'3m4L-v7A2p7pes-'4"), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
    // Because target is cleared here, a second unbind hits the exception above.
    this.target = null;

    target.mLvApps = null;
  }
}
