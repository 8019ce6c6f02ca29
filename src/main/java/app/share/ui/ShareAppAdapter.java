/*
 * Binds each AppInfo to a row of the share list, filling the icon drawable, the app name and the
 * version name into the item_layout_app_share layout.
 */
package app.share.ui;

import android.content.Context;
import android.widget.ImageView;

import com.flash.clean.R;

import app.scan.model.AppInfo;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ItemViewHolder;

public class ShareAppAdapter extends BaseListAdapter {
    public ShareAppAdapter(Context context) {
        super(context, R.layout.item_layout_app_share);
    }

    @Override
    public void bindItem(ItemViewHolder vh, Object obj, int pos) {
        // Items arrive as Object and must be AppInfo, or the cast throws.
        AppInfo appInfo = (AppInfo) obj;
        ImageView ivIcon = vh.findView(R.id.item_share_app_iv_icon);
        ivIcon.setImageDrawable(appInfo.icon);
        vh.setText(R.id.item_share_app_tv_name, appInfo.getName());
        vh.setText(R.id.item_share_app_tv_version, appInfo.versionName);
    }
}
