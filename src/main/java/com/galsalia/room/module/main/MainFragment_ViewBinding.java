/*
 * Binds MainFragment's views from the inflated root: each required lookup throws when its id is
 * missing, and the text passed with it only describes the field in that error. Clickable views are
 * kept in fields and given listeners built from this binding and the fragment, so unbind can
 * detach them later. The constructor also copies the two top-panel heights from dimension
 * resources into the fragment. unbind clears every reference it set and can run only once.
 */
package com.galsalia.room.module.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flash.clean.R;
import com.galsalia.room.widget.DashProgressBar;

import app.clean.ui.BoostClickListener;
import app.clean.ui.CleanClickListener;
import app.clean.ui.ExitClickListener;
import app.clean.ui.RescanClickListener;
import app.clean.ui.ResultClickListener;
import app.clean.ui.ScanClickListener;
import app.clean.ui.ToggleClickListener;
import app.clean.ui.TrashClickListener;

import app.util.density.DensityUtils;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, and that null is what catches a second
   * unbind call.
   */
  public MainFragment target;

  /**
   * Views that got click listeners, kept so unbind can remove those listeners.
   */
  public View optimizeView;
  public View backView;
  public View cleanUpView;
  public View appsView;
  public View shareView;
  public View notificationView;
  public View batteryView;
  public View fileManagerView;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call; a missing view or a wrong type throws,
    // so the ids and classes here must match the inflated layout.
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.main_layout_top_panel, DensityUtils.decode("f0i9eflad2 8'3t4o-p7P2a7nee-l4'7"), RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.main_progress_bar, DensityUtils.decode("f0i9eflad2 8'3m4P-r7o2g7ree-s4s7Bfafr-'8"), DashProgressBar.class);
    target.mRippleBg = Utils.findRequiredViewAsType(source, R.id.main_layout_ripple, DensityUtils.decode("f0i9eflad2 8'3m4R-i7p2p7lee-B4g7'f"), FrameLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.main_tv_progress, DensityUtils.decode("f0i9eflad2 8'3m4T-v7P2r7oeg-r4e7sfsf'-"), TextView.class);

    // 找到优化btn的[父布局].
    Utils.findRequiredViewAsType(source, R.id.main_btn_layout_optimize, DensityUtils.decode("f0i9eflad2 8'3m4L-a7y2o7uet-O4p7tfifm-i8z8eb'e"), LinearLayout.class);
    // The optimize button is found and cast in two steps, so the plain View can be stored for
    // later listener removal while the cast Button goes to the fragment.
    View view = Utils.findRequiredView(source, R.id.main_btn_optimize, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2O7pet-i4m7ifzfe-'8 8abned- 3m9ectdheocd4 a'9o5n7Ccl0i9cfka'2"));
    // 找到优化btn.
    target.mBtnOptimize = Utils.castView(view, R.id.main_btn_optimize, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2O7pet-i4m7ifzfe-'8"), Button.class);
    optimizeView = view;
    // Every listener is built from this binding and the fragment; what it calls is decided inside
    // its own class.
    view.setOnClickListener(new CleanClickListener(this, target));
    // 找到 返回按钮
    View view1 = Utils.findRequiredView(source, R.id.main_btn_back, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2B7aec-k4'7 fafn-d8 8mbeet-h3o9dc d'eocn4Cal9i5c7kc'0"));
    // The cast result is dropped; the call still throws if the back view is not an ImageButton.
    Utils.castView(view1, R.id.main_btn_back, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2B7aec-k4'7"), ImageButton.class);
    backView = view1;
    view1.setOnClickListener(new ScanClickListener(this, target));
    // The title is only checked for presence and type; the fragment keeps no reference to it.
    Utils.findRequiredViewAsType(source, R.id.main_tv_title, DensityUtils.decode("f0i9eflad2 8'3m4T-v7T2i7tel-e4'7"), TextView.class);
    // 提示文本.
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.main_tv_prompt, DensityUtils.decode("f0i9eflad2 8'3m4T-v7P2r7oem-p4t7'f"), TextView.class);
    // 找到 清理项counts的tv.
    Utils.findRequiredViewAsType(source, R.id.main_tv_app_count, DensityUtils.decode("f0i9eflad2 8'3m4T-v7A2p7peC-o4u7nftf'-"), TextView.class);
    // 点击优化btn后，出来的actionBar.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.main_layout_action_bar, DensityUtils.decode("f0i9eflad2 8'3m4A-c7t2i7oen-B4a7rf'f"), RelativeLayout.class);
    // 点击优化btn后，出来的actionBar的[btnCleanUp].
    View view4 = Utils.findRequiredView(source, R.id.main_btn_clean_up, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2C7lee-a4n7Ufpf'- 8a8nbde -m3e9tchdoedc 4'ao9n5C7lci0c9kf'a"));
    // 点击优化btn后，出来的actionBar的[btnCleanUp].
    target.mBtnCleanUp = Utils.castView(view4, R.id.main_btn_clean_up, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2C7lee-a4n7Ufpf'-"), Button.class);
    cleanUpView = view4;
    view4.setOnClickListener(new BoostClickListener(this, target));
    // 点击优化btn后，出来的actionBar的[btnCleanUp]的Progress.
    target.mPbCleanUp = Utils.findRequiredViewAsType(source, R.id.main_clean_up_progress_bar, DensityUtils.decode("f0i9eflad2 8'3m4P-b7C2l7eea-n4U7pf'f"), ProgressBar.class);
    // 绑定列表
    target.mLvResultApps = Utils.findRequiredViewAsType(source, R.id.main_lv_result, DensityUtils.decode("f0i9eflad2 8'3m4L-v7R2e7seu-l4t7Afpfp-s8'8"), RecyclerView.class);
    // 顶部的5个按钮
    View  view5 = Utils.findRequiredView(source, R.id.main_btn_apps, DensityUtils.decode("m0e9tfhao2d8 3'4o-n7C2l7iec-k4'7"));
    // The five shortcut views are found without a cast because only their click listeners are
    // needed, and each one gets a different listener class.
    view5.setOnClickListener(new TrashClickListener(this, target));
    appsView = view5;
    shareView = Utils.findRequiredView(source, R.id.main_btn_share, DensityUtils.decode("m0e9tfhao2d8 3'4o-n7C2l7iec-k4'7"));
    shareView.setOnClickListener(new ExitClickListener(this, target));
    notificationView = Utils.findRequiredView(source, R.id.main_btn_notification, DensityUtils.decode("m0e9tfhao2d8 3'4o-n7C2l7iec-k4'7"));
    notificationView.setOnClickListener(new ResultClickListener(this, target));
    batteryView = Utils.findRequiredView(source, R.id.main_btn_battery, DensityUtils.decode("m0e9tfhao2d8 3'4o-n7C2l7iec-k4'7"));
    batteryView.setOnClickListener(new RescanClickListener(this, target));
    fileManagerView = Utils.findRequiredView(source, R.id.main_btn_file_manager, DensityUtils.decode("m0e9tfhao2d8 3'4o-n7C2l7iec-k4'7"));
    fileManagerView.setOnClickListener(new ToggleClickListener(this, target));

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels; the fragment's progress math needs max above
    // min, e.g. 300 px and 100 px give a 200 px range.
    target.mTopAnimPanelMaxHeight = res.getDimensionPixelSize(R.dimen.top_anim_panel_max_height);
    target.mTopAnimPanelMinHeight = res.getDimensionPixelSize(R.dimen.top_anim_panel_min_height);

  }

  @Override
  @CallSuper
  public void unbind() {
    // The target goes into a local and the field is nulled before clearing, so a second call hits
    // the null check and throws.
    MainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
    }
    this.target = null;

    // Nulling the view fields drops the fragment's hold on the old view tree.
    target.topPanel = null;

    target.mProgressBar = null;

    target.mRippleBg = null;
    target.mTvProgress = null;
    target.mBtnOptimize = null;
  
    target.mTvPrompt = null;
    target.mActionBar = null;
    target.mBtnCleanUp = null;
    target.mPbCleanUp = null;
    target.mLvResultApps = null;

    // Listeners are removed before the references are dropped, so the listeners built in the
    // constructor are no longer reachable through these views.
    optimizeView.setOnClickListener(null);
    optimizeView = null;
    backView.setOnClickListener(null);
    backView = null;
    cleanUpView.setOnClickListener(null);
    cleanUpView = null;
    appsView.setOnClickListener(null);
    appsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    batteryView.setOnClickListener(null);
    batteryView = null;
    fileManagerView.setOnClickListener(null);
    fileManagerView = null;
  }
}
