package app.clean.apk.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalia.room.module.clean.apk.ApkCleanFragment;

/**
 * Re-runs refreshSelection after any full or range change, including the notifyItemChanged calls
 * made when a row's checkbox is toggled.
 */
public class ApkListDataObserver extends RecyclerView.AdapterDataObserver {

    public final ApkCleanFragment fragment;

    public ApkListDataObserver(ApkCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        ApkCleanFragment.refreshSelection(this.fragment);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        ApkCleanFragment.refreshSelection(this.fragment);
    }
}
