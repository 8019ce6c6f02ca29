/*
 * Forwards a debounced click to ApkCleanActivity.onViewClick, which decides the action from the
 * view.
 */
package app.clean.apk.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.clean.apk.ApkCleanActivity;
import com.galsalia.room.module.clean.apk.ApkCleanActivity_ViewBinding;

public class ApkCleanClickAction extends DebouncingOnClickListener {
    
    public final ApkCleanActivity activity;

    /**
     * The binding argument is not kept; only the target activity is stored.
     */
    public ApkCleanClickAction(ApkCleanActivity_ViewBinding apkCleanActivity_ViewBinding, ApkCleanActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // Runs through doClick, so repeated taps are suppressed before reaching the activity.
        this.activity.onViewClick(view);
    }
}
