/*
 * Lists the APK entries for one tab and lets the user order and clean them. newInstance packs the
 * list and an installed flag into the arguments, and loadData unpacks them for the presenter's
 * showApps. initView must run before the static helpers, because it creates the AppInfoItemBinder
 * adapter whose items they use: sortFiles reorders them by the spinner choice, and
 * refreshSelection filters them into a selection summary. A clean-button click reaches
 * onBtnCleanClick, which asks the presenter to scan.
 */
package com.galsalia.room.module.clean.apk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flash.clean.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.task.MvpFragment;
import app.clean.apk.ui.ApkCleanPresenter;
import app.clean.apk.ui.ApkCleanPresenterImpl;
import app.clean.apk.ui.ApkCleanView;
import app.clean.apk.ui.ApkListDataObserver;
import app.clean.apk.ui.ApkSelectedPredicate;
import app.clean.apk.ui.AppInfoItemBinder;
import app.clean.apk.ui.AppSpinnerSelectListener;
import app.clean.apk.ui.SelectionSummaryConsumer;
import app.files.model.AppItem;
import app.share.model.AppEntry;

import app.util.density.DensityUtils;

import io.reactivex.Observable;

public class ApkCleanFragment extends MvpFragment<ApkCleanPresenter> implements ApkCleanView {
    public TextView mTvSelectInfo;
    public RecyclerView mLvFileList;
    public Button mBtnClean;
    public Spinner mSpOrder;
    public View mBlankView;

    public static ApkCleanFragment newInstance(ArrayList<AppEntry> appList, boolean isInstalled) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4"), appList);
        args.putBoolean(DensityUtils.decode("e0x9tfraa2_8i3n4s-t7a2l7le_-a4p7pf"), isInstalled);
        ApkCleanFragment fragment = new ApkCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing while the adapter has no items list. Otherwise it sorts in place, so sizes 5,
     * 9, 2 become 9, 5, 2 in size order. It notifies the adapter even for a spinner position other
     * than 0 or 1.
     */
    public static void sortFiles(ApkCleanFragment fragment) {
        List<AppItem> items = fragment.adapter.items;
        if (items != null) {
            int selectedItemPosition = fragment.mSpOrder.getSelectedItemPosition();
            // 0: by name, 1: by size with the largest first
            Comparator<AppItem> comparator;
            if (selectedItemPosition == 0) {
                // String.compareTo is case-sensitive, so names starting in uppercase sort before
                // lowercase ones.
                comparator = (first, second) -> first.name.compareTo(second.name);
                Collections.sort(items, comparator);
            } else if (selectedItemPosition == 1) {
                comparator = (first, second) -> Long.compare(second.appSize, first.appSize);
                Collections.sort(items, comparator);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public static Context contextOf(ApkCleanFragment fragment) {
        return fragment.context;
    }

    public static void refreshSelection(ApkCleanFragment fragment) {
        List<AppItem> items = fragment.adapter.items;
        // No scheduler is applied, so the filter and the consumer run on the calling thread. The
        // consumer gets both the selected subset and the full list.
        Observable.fromIterable(items).filter(new ApkSelectedPredicate(fragment)).toList().subscribe(new SelectionSummaryConsumer(fragment, items));
    }

    @Override
    public void initView() {
        adapter = new AppInfoItemBinder(context);
        // The observer is registered before the adapter is set on the list, so it also sees the
        // first data change.
        adapter.registerAdapterDataObserver(new ApkListDataObserver(this));
        mLvFileList.setAdapter(adapter);

        // The order of these labels defines spinner positions 0 and 1, which sortFiles maps to
        // name order and size order.
        String[] orderLabels = new String[] { DensityUtils.decode("O0r9dfear2 8b3y4 -n7a2m7ee"), DensityUtils.decode("O0r9dfear2 8b3y4 -s7i2z7ee") };
        ArrayAdapter<String> orderAdapter = new ArrayAdapter<>(context, R.layout.item_layout_spinner_order, orderLabels);
        mSpOrder.setAdapter(orderAdapter);
        mSpOrder.setOnItemSelectedListener(new AppSpinnerSelectListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.apk_clean_frag;
    }

    /**
     * Needs the attached presenter to be an ApkCleanPresenterImpl, as ApkCleanActivity sets up.
     * Any other presenter type makes the cast throw ClassCastException.
     */
    public void onBtnCleanClick(View view) {
        ((ApkCleanPresenterImpl) presenter).scanApks();
    }

    /**
     * Created in initView. sortFiles and refreshSelection read its items, so they must run after
     * initView.
     */
    public AppInfoItemBinder adapter;

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        ArrayList<AppEntry> appList = null;
        boolean isInstalled = false;
        // Without arguments, showApps gets a null list and isInstalled false.
        if (arguments != null) {
            appList = arguments.getParcelableArrayList(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4"));
            isInstalled = arguments.getBoolean(DensityUtils.decode("e0x9tfraa2_8i3n4s-t7a2l7le_-a4p7pf"));
        }
        ((ApkCleanPresenterImpl) presenter).showApps(appList, isInstalled, true);
    }
}
