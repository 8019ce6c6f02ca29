package app.core.module.feature.clean.apk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.clean.apk.ApkCleanFragment;
import com.galsalia.room.module.clean.apk.ApkCleanFragment_ViewBinding;

/**
 * Forwards a debounced click on the clean button to the fragment's onBtnCleanClick; the view
 * binding argument is not kept.
 */
public class ApkCleanButtonListener extends DebouncingOnClickListener {
    public final ApkCleanFragment fragment;

    public ApkCleanButtonListener(ApkCleanFragment_ViewBinding viewBinding, ApkCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnCleanClick(v);
    }
}
