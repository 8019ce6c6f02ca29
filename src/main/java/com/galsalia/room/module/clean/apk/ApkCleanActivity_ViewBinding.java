/*
 * Binds ApkCleanActivity's pager and two tab views after the base class binds its own. Clicks on
 * each tab go to listeners built with this binding and the activity. Both tab views are kept in
 * fields so unbind can remove their click listeners, clear the activity's fields and then hand
 * over to the base unbind.
 */
package com.galsalia.room.module.clean.apk;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flash.clean.R;
import com.galsalia.room.base.ui.BaseActivity_ViewBinding;
import com.galsalia.room.widget.TabView;

import app.clean.apk.ui.ApkCleanClickAction;
import app.clean.apk.ui.ApkCleanClickListener;

import app.util.density.DensityUtils;

public class ApkCleanActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ApkCleanActivity activity;
    public View installTabContainer;
    public View notInstallTabContainer;

    @UiThread
    public ApkCleanActivity_ViewBinding(ApkCleanActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.apk_clean_viewpager, DensityUtils.decode("f0i9eflad2 8'3m4V-i7e2w7Pea-g4e7rf'f"), ViewPager.class);
        // Lookup and cast are split so the plain View can take a click listener and be kept for
        // unbind.
        View installTab = Utils.findRequiredView(source, R.id.apk_clean_tab_install, DensityUtils.decode("f0i9eflad2 8'3m4I-n7s2t7ael-l4T7afbfV-i8e8wb'e -a3n9dc dmeect4hao9d5 7'co0n9Vfiae2w8C3l4i-c7k2'7"));
        activity.mInstallTabView = Utils.castView(installTab, R.id.apk_clean_tab_install, DensityUtils.decode("f0i9eflad2 8'3m4I-n7s2t7ael-l4T7afbfV-i8e8wb'e"), TabView.class);
        installTabContainer = installTab;
        // The two tabs use different listener classes, ApkCleanClickAction here and
        // ApkCleanClickListener below.
        installTab.setOnClickListener(new ApkCleanClickAction(this, activity));

        View notInstallTab = Utils.findRequiredView(source, R.id.apk_clean_tab_not_install, DensityUtils.decode("f0i9eflad2 8'3m4N-o7t2I7nes-t4a7lflfT-a8b8Vbiee-w3'9 cadnedc 4mae9t5h7ocd0 9'foan2V8i3e4w-C7l2i7cek-'4"));
        activity.mNotInstallTabView = Utils.castView(notInstallTab, R.id.apk_clean_tab_not_install, DensityUtils.decode("f0i9eflad2 8'3m4N-o7t2I7nes-t4a7lflfT-a8b8Vbiee-w3'9"), TabView.class);
        notInstallTabContainer = notInstallTab;
        notInstallTab.setOnClickListener(new ApkCleanClickListener(this, activity));
    }

    @Override
    public void unbind() {
        ApkCleanActivity activity = this.activity;
        // Throws on a second call, because activity is cleared right after the first.
        if (activity == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
        this.activity = null;

        activity.mViewPager = null;
        activity.mInstallTabView = null;
        activity.mNotInstallTabView = null;

        installTabContainer.setOnClickListener(null);
        installTabContainer = null;
        notInstallTabContainer.setOnClickListener(null);
        notInstallTabContainer = null;

        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
