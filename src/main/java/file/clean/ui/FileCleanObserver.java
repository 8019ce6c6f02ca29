package file.clean.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalia.room.module.clean.file.FileCleanFragment;

/**
 * Refreshes the fragment's selection summary on full and ranged data changes. Other
 * notifications are not handled here.
 */
public class FileCleanObserver extends RecyclerView.AdapterDataObserver {

    public final FileCleanFragment fragment;

    public FileCleanObserver(FileCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        FileCleanFragment.refreshSelection(fragment);
    }


    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        FileCleanFragment.refreshSelection(fragment);

    }
}
