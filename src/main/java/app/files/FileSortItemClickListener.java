/*
 * Handles taps on a FileManagerFragment's file-category list by reading the tapped ItemModel and
 * opening a screen for it. Item positions 1 to 3 open FileCleanActivity with the item's file list
 * and a file type, position 4 opens ApkCleanActivity with its list, and any other value only
 * writes a debug log. Both launches turn off the transition animation.
 */
package app.files;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import com.galsalia.room.module.clean.apk.ApkCleanActivity;
import com.galsalia.room.module.clean.file.FileCleanActivity;
import com.galsalia.room.module.files.FileManagerFragment;

import java.util.ArrayList;

import app.share.model.AppEntry;
import app.share.model.ItemModel;
import app.ui.adapter.RecyclerClickListener;
import app.util.density.DensityUtils;

public class FileSortItemClickListener implements RecyclerClickListener.OnItemClickListener {
    public final FileManagerFragment fragment;

    public FileSortItemClickListener(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // The adapter position only indexes the list; the branch is chosen by the item's own
        // position field.
        ItemModel item = (ItemModel) FileManagerFragment.getAdapter(fragment).items.get(position);
        switch (item.position) {
            case 1:
            case 2:
            case 3:
                // The file type equals the item position for these three cases, for example item
                // position 2 gives file type 2.
                int fileType;
                if (item.position == 1) fileType = 1;
                else if (item.position == 2) fileType = 2;
                else fileType = 3;

                // Unchecked cast: items must be an ArrayList, otherwise ClassCastException is
                // thrown here.
                ArrayList<AppEntry> files = (ArrayList<AppEntry>) item.items;
                ActivityUtils.startActivity(FileCleanActivity.createIntent(FileManagerFragment.contextFromFragment(fragment), files, fileType));
                // Zero animation resources remove the transition; getActivity() must be non-null,
                // so the fragment has to be attached.
                fragment.getActivity().overridePendingTransition(0, 0);
                break;
            case 4:
                files = (ArrayList<AppEntry>) item.items;
                ActivityUtils.startActivity(ApkCleanActivity.newIntent(FileManagerFragment.contextOf(fragment), files));
                fragment.getActivity().overridePendingTransition(0, 0);
                break;
            default:
                LogUtils.d(DensityUtils.decode("n0o9tf as2u8p3p4o-r7t2 7cel-e4a7nf ft-y8p8eb"));
        }
    }

    /**
     * Child clicks are ignored.
     */
    @Override
    public void onChildClick(RecyclerView parent, int position, View view) {

    }
}
