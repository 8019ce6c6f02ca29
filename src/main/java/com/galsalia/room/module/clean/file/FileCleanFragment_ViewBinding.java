/*
 * Binds the file-clean fragment's views from an inflated layout into its public fields and
 * attaches a click listener to the clean button. unbind reverses this by clearing those fields and
 * the listener. The binding keeps the target fragment until unbind, and calling unbind a second
 * time throws.
 */
package com.galsalia.room.module.clean.file;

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

import app.core.ui.feature.clean.file.CleanClickListener;

import app.util.density.DensityUtils;

public class FileCleanFragment_ViewBinding implements Unbinder {

    public FileCleanFragment target;

    public View cleanView;

    @UiThread
    public FileCleanFragment_ViewBinding(FileCleanFragment target, View view) {
        this.target = target;

        // Each lookup is by resource id and requires the view to exist. The decoded text is the
        // description used if the lookup fails.
        target.mTvSelectInfo = Utils.findRequiredViewAsType(view,
                R.id.file_clean_tv_select_info,
                DensityUtils.decode("f0i9eflad2 8'3m4T-v7S2e7lee-c4t7Ifnff-o8'8"),
                TextView.class);
        target.mLvFileList = Utils.findRequiredViewAsType(view,
                R.id.file_clean_list_view,
                DensityUtils.decode("f0i9eflad2 8'3m4L-v7F2i7lee-L4i7sftf'-"),
                RecyclerView.class);

        // The clean button is looked up once as a plain View. The same view is then cast to Button
        // for the field and also kept as cleanView, so unbind can remove its listener.
        View cleanButton = Utils.findRequiredView(view,
                R.id.file_clean_btn_clean,
                DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2C7lee-a4n7'f fa-n8d8 bmee-t3h9ocdd e'co4naB9t5n7Ccl0e9afnaC2l8i3c4k-'7"));

        target.mBtnClean = Utils.castView(cleanButton,
                R.id.file_clean_btn_clean,
                DensityUtils.decode("f0i9eflad2 8'3m4B-t7n2C7lee-a4n7'f"),
                Button.class);

        cleanView = cleanButton;
        // The listener gets both this binding and the fragment.
        cleanButton.setOnClickListener(new CleanClickListener(this, target));
        target.mSpOrder = Utils.findRequiredViewAsType(view,
                R.id.file_clean_sp_order,
                DensityUtils.decode("f0i9eflad2 8'3m4S-p7O2r7dee-r4'7"),
                Spinner.class);

        target.mBlankView = Utils.findRequiredView(view,
                R.id.common_blank_view,
                DensityUtils.decode("f0i9eflad2 8'3m4B-l7a2n7keV-i4e7wf'f"));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fragment's view
        // fields can still be nulled after this.target becomes null.
        FileCleanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mTvSelectInfo = null;
        target.mLvFileList = null;
        target.mBtnClean = null;
        target.mSpOrder = null;
        target.mBlankView = null;

        // The listener is removed from the stored button view, not through target.mBtnClean, which
        // has just been set to null.
        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}
