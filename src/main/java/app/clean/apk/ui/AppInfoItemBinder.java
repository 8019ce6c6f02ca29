/*
 * Binds each app row: name, formatted size, title, date, icon and a selection checkbox. The row
 * and checkbox clicks change the entry's selected flag, then notifyItemChanged rebinds that row so
 * the checkbox shows the new flag.
 */
package app.clean.apk.ui;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.CheckBox;

import com.flash.clean.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.share.model.AppEntry;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ItemViewHolder;
import app.util.density.DensityUtils;
import app.files.model.AppItem;

public class AppInfoItemBinder extends BaseListAdapter {
    
    /**
     * The pattern comes from DensityUtils.decode and is formatted in the device's default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(DensityUtils.decode("y0y9yfya-2M8M3-4d-d7"), 
                                                               Locale.getDefault());

    public AppInfoItemBinder(Context context) {
        super(context, R.layout.item_layout_app_info);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object itemData, final int position) {
        final AppEntry apkFile = (AppEntry) itemData;
        holder.setText(R.id.item_app_tv_name, apkFile.packageName);
        holder.setText(R.id.item_app_tv_size, Formatter.formatFileSize(context, apkFile.appSize));
        holder.setText(R.id.item_app_tv_version, apkFile.title);
        // cacheSize is passed to SimpleDateFormat.format, which reads the number as milliseconds
        // since the epoch.
        holder.setText(R.id.item_app_tv_date, dateFormat.format(apkFile.cacheSize));
        // Every bound item must be an AppItem for its icon to be read, or the cast throws.
        holder.setImage(R.id.item_app_iv_icon, ((AppItem) apkFile).icon);
        // 勾选按钮
        final CheckBox cbCheck = holder.findView(R.id.item_app_cb_check);
        cbCheck.setChecked(apkFile.selected);
        // 点击事件
        cbCheck.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the new state here.
            apkFile.selected = cbCheck.isChecked();
            notifyItemChanged(position);
        });
        // 整行点击事件
        holder.rootView.setOnClickListener(v -> {
            // The row click flips the flag against the checkbox's current state; e.g. checked true
            // gives selected false, and the rebind then unchecks the box.
            apkFile.selected = !cbCheck.isChecked();
            notifyItemChanged(position);
        });
        
    }
}
