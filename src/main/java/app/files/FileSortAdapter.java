/*
 * Fills one row of the file-category list from an ItemModel: icon, name and summary text, then
 * uses the enabled flag to switch between the size text and a progress bar. When enabled is true
 * the progress bar shows, the size text is hidden, and the row itself is set disabled and
 * unfocusable, so the row's own state is always the opposite of the flag.
 */
package app.files;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.share.model.ItemModel;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ItemViewHolder;

import com.flash.clean.R;

public class FileSortAdapter extends BaseListAdapter {

    public FileSortAdapter(Context context) {
        super(context, R.layout.item_layout_file_sort);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object data, int position) {
        // The cast assumes every list item is an ItemModel; any other type throws
        // ClassCastException during binding.
        ItemModel item = (ItemModel) data;
        int iconRes = item.iconRes;
        ImageView iconIv = holder.findView(R.id.item_file_sort_iv_icon);
        iconIv.setImageResource(iconRes);
        holder.setText(R.id.item_file_sort_tv_name, item.title);
        holder.setText(R.id.item_file_sort_tv_total_size, item.summary);

        boolean enabled = item.enabled;
        holder.findView(R.id.item_file_sort_tv_total_size).setVisibility(enabled ? View.GONE : View.VISIBLE);
        holder.findView(R.id.item_file_sort_progress_bar).setVisibility(!enabled ? View.GONE : View.VISIBLE);
        holder.rootView.setEnabled(!enabled);
        holder.rootView.setFocusable(!enabled);
    }

}
