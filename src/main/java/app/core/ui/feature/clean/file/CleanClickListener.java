package app.core.ui.feature.clean.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.clean.file.FileCleanFragment;
import com.galsalia.room.module.clean.file.FileCleanFragment_ViewBinding;

/**
 * Forwards a debounced click on the clean button to the fragment's onBtnCleanClick; the view
 * binding argument is not kept.
 */
public class CleanClickListener extends DebouncingOnClickListener {
    public final FileCleanFragment fragment;

    public CleanClickListener(FileCleanFragment_ViewBinding viewBinding, FileCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnCleanClick(v);
    }
}
