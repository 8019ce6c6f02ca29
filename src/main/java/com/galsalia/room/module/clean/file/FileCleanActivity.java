/*
 * Opens a screen that shows a list of file entries for cleaning, and picks the screen title from
 * an integer type. Callers build the launching intent with createIntent, which stores the entry
 * list and the type under two decoded keys. getDefaultTitle and createFragment read those same
 * extras back. createFragment copies both into the fragment's arguments under the same keys, where
 * FileCleanFragment.loadData picks up the list, so every key must match at each use.
 */
package com.galsalia.room.module.clean.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.flash.clean.R;

import java.util.ArrayList;

import app.core.task.SingleFragmentActivity;
import app.share.model.AppEntry;
import file.clean.ui.FileCleanPresenter;

import app.util.density.DensityUtils;

public class FileCleanActivity
        extends SingleFragmentActivity<FileCleanFragment, FileCleanPresenter> {

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.file_clean_act;
    }

    /**
     * Packs the entry list and the type into an explicit intent for this activity. The keys here
     * must equal the ones read in getDefaultTitle, createFragment and the fragment's loadData, or
     * those reads come back empty.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<AppEntry> list,
                                      int type) {
        Intent intent = new Intent(context, FileCleanActivity.class);
        intent.putExtra(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4"), list);
        intent.putExtra(DensityUtils.decode("e0x9tfraa2_8c3l4e-a7n2_7tey-p4e7"), type);
        return intent;
    }

    @Override
    public FileCleanPresenter createPresenter() {
        return new FileCleanPresenter();
    }

    /**
     * A missing type extra reads as -1 and falls to the default branch, as does any value outside
     * 1 to 3. For example, type 2 takes the second case's title.
     */
    @Override
    public String getDefaultTitle() {
        int fileType = getIntent().getIntExtra(DensityUtils.decode("e0x9tfraa2_8c3l4e-a7n2_7tey-p4e7"),
                -1);
        String title;
        switch (fileType) {
            case 1:
                title = DensityUtils.decode("L0A9RfGaE2 8F3I4L-E7S2 7CeL-E4A7Nf");
                break;
            case 2:
                title = DensityUtils.decode("V0I9DfEaO2 8C3L4E-A7N2");
                break;
            case 3:
                title = DensityUtils.decode("M0U9SfIaC2 8C3L4E-A7N2");
                break;
            default:
                title = DensityUtils.decode("F0I9LfEa 2C8L3E4A-N7");
                break;
        }
        return title;
    }

    @Override
    public FileCleanFragment createFragment() {

        // Both extras are copied into the fragment's arguments, so the fragment reads them from
        // getArguments rather than from the activity's intent. A missing list extra is stored as
        // null.
        ArrayList<AppEntry> list = getIntent()
                .getParcelableArrayListExtra(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4"));
        int fileType = getIntent().getIntExtra(DensityUtils.decode("e0x9tfraa2_8c3l4e-a7n2_7tey-p4e7"),
                -1);
        FileCleanFragment fragment = new FileCleanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DensityUtils.decode("e0x9tfraa2_8c3l4e-a7n2_7tey-p4e7"), fileType);
        bundle.putParcelableArrayList(DensityUtils.decode("e0x9tfraa2_8f3i4l-e7_2l7ies-t4"), list);
        fragment.setArguments(bundle);
        return fragment;
    }
}
