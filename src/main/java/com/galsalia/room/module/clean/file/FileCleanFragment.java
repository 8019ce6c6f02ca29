/*
 * Shows the file entries handed over in the fragment arguments and lets the user reorder them by
 * name or by size. It also refreshes a selection summary and forwards the clean button to the
 * presenter. initView must run before loadData, because it creates the adapter that loadData
 * fills. loadData gives the presenter the same list object that the adapter holds, so sorting or
 * changing one is seen by the other. The static helpers give outside listener and filter classes
 * access to the adapter, spinner and context.
 */
package com.galsalia.room.module.clean.file;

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
import app.share.model.AppEntry;
import file.clean.ui.FileCleanAdapter;
import file.clean.ui.FileCleanObserver;
import file.clean.ui.FileCleanPresenter;
import file.clean.ui.FileCleanPresenterContract;
import file.clean.ui.FileCleanView;
import file.clean.ui.FileTypeSpinnerListener;
import file.clean.ui.SelectedFilter;
import file.clean.ui.SelectionInfoUpdater;

import io.reactivex.Observable;

import app.util.density.DensityUtils;

public class FileCleanFragment
        extends MvpFragment<FileCleanPresenterContract>
        implements FileCleanView{

    /**
     * Sorts the adapter's list in place and then notifies the adapter. A null list returns before
     * any notify. Any spinner position other than 0 or 1 leaves the order unchanged but still
     * notifies.
     */
    public static void sortList(FileCleanFragment fragment) {
        List<AppEntry> list = fragment.adapter.items;
        if (list == null) {
            return;
        }
        // position 0 orders by name, position 1 by size (largest first)
        int index = fragment.mSpOrder.getSelectedItemPosition();
        Comparator<AppEntry> comparator = null;
        if (index == 0) {
            // String.compareTo is case-sensitive, so "Beta" sorts before "alpha".
            comparator = (item1, item2) -> item1.getAppName().compareTo(item2.getAppName());
        } else if (index == 1) {
            // The arguments are swapped to get a descending order: sizes 10, 30, 20 become 30, 20,
            // 10.
            comparator = (item1, item2) -> Long.compare(item2.appSize, item1.appSize);
        }
        if (comparator != null) {
            Collections.sort(list, comparator);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    public static Context contextOf(FileCleanFragment fragment) {
        return fragment.context;
    }

    /**
     * Filters the adapter's items through SelectedFilter, collects the matches into one list, and
     * passes that list with the full item list to SelectionInfoUpdater. No scheduler is set, so
     * this runs on the calling thread.
     */
    public static void refreshSelection(FileCleanFragment fragment) {
        final List<AppEntry> items = fragment.adapter.items;
        Observable.fromIterable(items)
                .filter(new SelectedFilter(fragment))
                .toList()
                .subscribe(new SelectionInfoUpdater(fragment, items));
    }

    public View mBlankView;
    public RecyclerView mLvFileList;
    public TextView mTvSelectInfo;
    public Button mBtnClean;
    public Spinner mSpOrder;
    public FileCleanAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.file_clean_frag;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        // A missing arguments bundle yields a null list, which is still passed to setItems.
        ArrayList<AppEntry> list = bundle != null ? bundle.getParcelableArrayList(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4")) : null;
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        ((FileCleanPresenter) presenter).items = (ArrayList<AppEntry>) adapter.items;
        updateBlankView();
    }

    @Override
    public void initView() {
        // loadData dereferences adapter, so this must run before it.
        adapter = new FileCleanAdapter(context);
        // The observer is registered before any data is set, so it sees the first
        // notifyDataSetChanged from loadData.
        adapter.registerAdapterDataObserver(new FileCleanObserver(this));
        mLvFileList.setAdapter(adapter);
        // Spinner positions 0 and 1 here line up with the name and size comparators in sortList.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                R.layout.item_layout_spinner_order,
                new String[]{DensityUtils.decode("O0r9dfear2 8b3y4 -n7a2m7ee"),
                        DensityUtils.decode("O0r9dfear2 8b3y4 -s7i2z7ee")});

        mSpOrder.setAdapter(arrayAdapter);
        mSpOrder.setOnItemSelectedListener(new FileTypeSpinnerListener(this));
    }

    public void onBtnCleanClick(View view) {
        ((FileCleanPresenter) presenter).queryFiles();
    }

    public final void updateBlankView() {
        // The blank view is visible only when the adapter has no items.
        mBlankView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
