/*
 * Hosts FileManagerFragment with a StorageInfoPresenter, using a fixed decoded string as the
 * title.
 */
package com.galsalia.room.module.files;

import com.flash.clean.R;

import app.core.task.SingleFragmentActivity;
import app.files.StorageInfoPresenter;

import app.util.density.DensityUtils;

public class FileManagerActivity
        extends SingleFragmentActivity<FileManagerFragment,
        StorageInfoPresenter> {

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.file_manager_act;
    }

    @Override
    public String getDefaultTitle() {
        return DensityUtils.decode("F0I9LfEa 2M8A3N4A-G7E2R7");
    }

    @Override
    public StorageInfoPresenter createPresenter() {
        return new StorageInfoPresenter();
    }

    @Override
    public FileManagerFragment createFragment() {
        return new FileManagerFragment();
    }
}
