/*
 * Shows file entries in a list with one row layout per file type: 1 large file, 2 video, 3 music.
 * The view type comes from each AppEntry's fileType. Binding fills in the name and formatted size,
 * ties a checkbox to the entry's selected flag, and makes the row open the file in another app.
 * Here an entry's packageName field holds the file path, and its signature field holds the MIME
 * type handed to the viewer.
 */
package file.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flash.clean.R;

import java.io.File;

import app.share.model.AppEntry;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ItemViewHolder;
import app.util.density.DensityUtils;

public class FileCleanAdapter extends BaseListAdapter {
    public FileCleanAdapter(Context context) {
        super(context);

    }


    @Override
    public int getItemViewType(int position) {
        // The list must hold AppEntry objects, and the file type is used directly as the view
        // type.
        AppEntry entry = (AppEntry) items.get(position);
        return (entry.fileType);
    }

    /**
     * Uses the same type-to-layout mapping as inflateViewHolder, so keep the two in step.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        int layoutId = 0;
        if (viewType == 1) {
            layoutId = R.layout.item_layout_clean_large_file;

        } else if (viewType == 3) {
            layoutId = R.layout.item_layout_clean_music;
        } else if (viewType == 2) {
            layoutId = R.layout.item_layout_clean_video;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);

        // The view type is stored on the holder so bindItem can pick the matching view ids without
        // reading the entry again.
        viewHolder.setViewType(viewType);

        return (viewHolder);
    }

    @Override
    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        int layoutId = 0;
        if (viewType == 1) {
            layoutId = R.layout.item_layout_clean_large_file;

        } else if (viewType == 3) {
            layoutId = R.layout.item_layout_clean_music;
        } else if (viewType == 2) {
            layoutId = R.layout.item_layout_clean_video;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);

        viewHolder.viewType = viewType;

        return (viewHolder);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object item, final int position) {
        final AppEntry entry = (AppEntry) item;

        // The branch follows the holder's stored type, so each branch's view ids must exist in the
        // layout inflated for that type.
        if (holder.viewType == 1) {
            holder.setText(R.id.item_clean_large_file_tv_name, entry.getAppName());
            holder.setText(R.id.item_clean_large_file_tv_size, Formatter.formatFileSize(context, entry.appSize));
            final CheckBox checkBox = holder.findView(R.id.item_clean_large_file_cb_select);
            checkBox.setChecked(entry.selected);

            // Runs after the click has toggled the box, copies its state into the entry, then
            // notifies the bound position so a range-change observer can recompute the selection
            // summary.
            checkBox.setOnClickListener((view) -> {
                entry.selected = checkBox.isChecked();
                notifyItemChanged(position);
            });
        } else if (holder.viewType == 3) {
            holder.setText(R.id.item_layout_file_clean_music_tv_name, entry.getAppName());
            holder.setText(R.id.item_layout_file_clean_music_tv_size, Formatter.formatFileSize(context, entry.appSize));
            final CheckBox checkBox = holder.findView(R.id.item_layout_file_clean_music_cb_select);
            checkBox.setChecked(entry.selected);

            checkBox.setOnClickListener((view) -> {
                entry.selected = checkBox.isChecked();
                notifyItemChanged(position);
            });
        } else if (holder.viewType == 2) {
            // For videos, Glide loads a thumbnail from the file path held in packageName.
            Glide.with(holder.rootView)
                    .load(entry.packageName)
                    .into((ImageView) holder.findView(R.id.item_layout_file_clean_video_iv_thumb));
            holder.setText(R.id.item_layout_file_clean_video_tv_name, entry.getAppName());
            holder.setText(R.id.item_layout_file_clean_video_tv_duration, Formatter.formatFileSize(context, entry.appSize));
            final CheckBox checkBox = holder.findView(R.id.item_layout_file_clean_video_cb_select);
            checkBox.setChecked(entry.selected);

            checkBox.setOnClickListener((view) -> {
                entry.selected = checkBox.isChecked();
                notifyItemChanged(position);
            });
        }


        // A tap on any row, whatever its type, tries to open the file; url is a filesystem path,
        // not a web address.
        holder.rootView.setOnClickListener(view -> {
            String url = entry.packageName;
            String type = entry.signature;
            try {
                Intent intent = new Intent(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bVeI-E3W9"));
                Uri uri;
                // The read-grant flag lets the receiving app read the content URI, and NEW_TASK
                // allows the start from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0 以后，使用本地文件必须要用fileProvider来共享文件
                    File file = new File(url);
                    uri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + DensityUtils.decode(".0f9iflae2P8r3o4v-i7d2e7re"), file);
                } else {
                    uri = Uri.fromFile(new File(url));
                }

                intent.setDataAndType(uri, type);

                // Any failure here, such as no app handling the type or an unmatched provider,
                // ends in the toast below instead of a crash.
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort(DensityUtils.decode("o0p9efna 2f8i3l4e- 7f2a7iel-!4"));
            }

        });
    }
}
