/*
 * Binds ApkCleanFragment's five view fields from its layout. Clean-button clicks go to an
 * ApkCleanButtonListener built with this binding and the fragment. The button is kept in
 * cleanButtonView so unbind can detach its listener after clearing the fragment's fields. A second
 * unbind throws.
 */
package com.galsalia.room.module.clean.apk;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flash.clean.R;

import app.core.module.feature.clean.apk.ApkCleanButtonListener;

import app.util.density.DensityUtils;

public class ApkCleanFragment_ViewBinding implements Unbinder {
    public ApkCleanFragment target;
    public View cleanButtonView;

    @UiThread
    public ApkCleanFragment_ViewBinding(ApkCleanFragment target, View source) {
        this.target = target;

        target.mTvSelectInfo = Utils.findRequiredViewAsType(source, R.id.apk_clean_tv_select_info, DensityUtils.decode("f0i9eflad2 8'3m4T-v7S2e7lee-c4t7Ifnff-o8'8"), TextView.class);
        target.mLvFileList = Utils.findRequiredViewAsType(source, R.id.apk_clean_list_view, DensityUtils.decode("f0i9eflad2 8'3m4L-v7F2i7lee-L4i7sftf'-"), RecyclerView.class);
        // Lookup and cast are split so the raw View can take the click listener and be kept for
        // unbind.
        View cleanButton = Utils.findRequiredView(source, R.id.apk_clean_btn_clean, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2C7lee-a4n7'f fa-n8d8 bmee-t3h9ocdd e'co4naB9t5n7Ccl0e9afnaC2l8i3c4k-'7"));
        target.mBtnClean = Utils.castView(cleanButton, R.id.apk_clean_btn_clean, DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2C7lee-a4n7'f"), Button.class);
        cleanButtonView = cleanButton;
        cleanButton.setOnClickListener(new ApkCleanButtonListener(this, target));

        target.mSpOrder = Utils.findRequiredViewAsType(source, R.id.apk_clean_sp_order, DensityUtils.decode("f0i9eflad2 8'3m4S-p7O2r7dee-r4'7"), Spinner.class);
        // mBlankView stays a plain View, so it needs no typed lookup. Its id is common_blank_view
        // rather than an apk_clean one.
        target.mBlankView = Utils.findRequiredView(source, R.id.common_blank_view, DensityUtils.decode("f0i9eflad2 8'3m4B-l7a2n7keV-i4e7wf'f"));
    }

    @CallSuper
    @Override
    public void unbind() {
        ApkCleanFragment target = this.target;
        if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
        this.target = null;

        target.mTvSelectInfo = null;
        target.mLvFileList = null;
        target.mBtnClean = null;
        target.mSpOrder = null;
        target.mBlankView = null;

        // The listener is removed through the kept view because the fragment's mBtnClean field was
        // already cleared above.
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;

    }
}
