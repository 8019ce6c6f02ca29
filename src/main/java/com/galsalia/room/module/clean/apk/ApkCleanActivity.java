/*
 * Shows APK entries in two tabs, installed and not installed. newIntent stores an AppEntry list
 * under a key, and initView reads it back with the same key. setupViewPager gives that list to
 * both ApkCleanFragment pages, which differ only by the isInstalled flag and each get their own
 * ApkCleanPresenterImpl. Tab clicks, wired by ApkCleanActivity_ViewBinding, reach onViewClick to
 * switch pages, and page swipes go to TabPageChangeListener.
 */
package com.galsalia.room.module.clean.apk;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flash.clean.R;
import com.galsalia.room.base.ui.BaseActivity;
import com.galsalia.room.widget.TabView;

import java.util.ArrayList;

import app.ui.adapter.FragmentTabsAdapter;
import app.core.task.MvpFragment;
import app.clean.apk.ui.ApkCleanPresenterImpl;
import app.clean.apk.ui.TabPageChangeListener;
import app.share.model.AppEntry;

import app.util.density.DensityUtils;

public class ApkCleanActivity extends BaseActivity {

    public ViewPager mViewPager;
    public TabView mInstallTabView;
    public TabView mNotInstallTabView;

    public static Intent newIntent(Context context, ArrayList<AppEntry> appList) {
        Intent intent = new Intent(context, ApkCleanActivity.class);
        // This key must match the one initView reads, or the list comes back null.
        intent.putExtra(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4"), appList);
        return intent;
    }

    @Override
    public String getDefaultTitle() {
        return DensityUtils.decode("A0P9Kf aC2L8E3A4N-");
    }

    @Override
    public void initView() {
        mInstallTabView.setTitle(DensityUtils.decode("I0n9sftaa2l8l3e4d-"));
        mNotInstallTabView.setTitle(DensityUtils.decode("N0o9tf aI2n8s3t4a-l7l2e7de"));
        // The install tab starts selected, matching page 0, which the pager shows first.
        mInstallTabView.applySelectedState(true);
        mNotInstallTabView.applySelectedState(false);
        Intent intent = getIntent();
        ArrayList<AppEntry> appList = intent.getParcelableArrayListExtra(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4"));
        setupViewPager(appList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.apk_clean_act;
    }

    /**
     * Pages 0 and 1 follow the order in which setupViewPager adds the fragments: installed, then
     * not installed. Any other id is ignored.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.apk_clean_tab_install:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.apk_clean_tab_not_install:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    public void setupViewPager(ArrayList<AppEntry> appList) {
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager());
        // The presenter is attached before the adapter reaches the pager. The fragment's loadData
        // and clean button cast it to ApkCleanPresenterImpl, so it must be set and of that type.
        MvpFragment fragment1 = ApkCleanFragment.newInstance(appList, true);
        fragment1.attachPresenter(new ApkCleanPresenterImpl());
        // The fragments list is created on demand with room for four. The order of adds sets the
        // page order.
        if (adapter.fragments == null) {
            adapter.fragments = new ArrayList<>(4);
        }
        adapter.fragments.add(fragment1);

        MvpFragment fragment2 = ApkCleanFragment.newInstance(appList, false);
        fragment2.attachPresenter(new ApkCleanPresenterImpl());
        if (adapter.fragments == null) {
            adapter.fragments = new ArrayList<>(4);
        }
        adapter.fragments.add(fragment2);

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }
}
