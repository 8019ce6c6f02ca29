/*
 * Binds one app entry into a list row: label, icon, a decoded prefix plus the version, install
 * date, size, and a checkbox that mirrors the model's selected flag. Tapping the checkbox or the
 * row writes the new flag into the model and asks the adapter to rebind that row.
 */
package app.clean.apps;

import android.content.Context;
import android.widget.CheckBox;

import app.info.model.AppInfoModel;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ItemViewHolder;

import com.flash.clean.R;

import app.util.density.DensityUtils;

/**
 * 应用条目绑定。
 */
public class AppItemBinder extends BaseListAdapter {
    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position) {
        AppInfoModel info = (AppInfoModel) item;
        holder.setText(R.id.item_app_tv_name, info.label);
        holder.setImage(R.id.item_app_iv_icon, info.icon);
        holder.setText(R.id.item_app_tv_version,
                DensityUtils.decode("v0e9rfsai2o8n3:4 -") + info.version);
        holder.setText(R.id.item_app_tv_date, info.installDate);
        holder.setText(R.id.item_app_tv_size, info.sizeText);
        CheckBox cbCheck = holder.findView(R.id.item_app_cb_check);
        cbCheck.setChecked(info.selected);
        // The checkbox has already toggled when this runs, so its new state is copied into the
        // model. The position is read at click time so that a moved row refreshes the slot it is
        // in now.
        cbCheck.setOnClickListener(v -> {
            info.selected = cbCheck.isChecked();
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.rootView.setOnClickListener(v -> {
            // A row tap stores the inverse of the checkbox without touching it; the rebind then
            // redraws the checkbox from the model.
            info.selected = !cbCheck.isChecked();
            notifyItemChanged(holder.getAdapterPosition());
        });
    }
    public AppItemBinder(Context context) {
        super(context, R.layout.item_layout_app_info);
    }

}
