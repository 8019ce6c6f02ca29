/*
 * Passes each click that the ButterKnife debouncing listener lets through to the activity's
 * onViewClick, which chooses the action from the clicked view.
 */
package app.clean.apk.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.clean.apk.ApkCleanActivity;
import com.galsalia.room.module.clean.apk.ApkCleanActivity_ViewBinding;

public class ApkCleanClickListener extends DebouncingOnClickListener {
    public final ApkCleanActivity activity;

    /**
     * Only the target is kept; the binding argument is ignored.
     */
    public ApkCleanClickListener(ApkCleanActivity_ViewBinding apkCleanActivity_ViewBinding, ApkCleanActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
