/*
 * Shows each AppInfo in the notification list as an icon and a label inside
 * item_layout_app_notification.
 */
package notify.ui;

import android.content.Context;

import com.flash.clean.R;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ItemViewHolder;
import app.model.AppInfo;

public class NotificationAdapter extends BaseListAdapter {
    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position) {
        // Items must be AppInfo, or this cast throws ClassCastException.
        AppInfo appInfo = (AppInfo) item;
        holder.setImage(R.id.item_noti_iv_icon, appInfo.icon);
        holder.setText(R.id.item_noti_tv_name, appInfo.label);
    }

    public NotificationAdapter(Context context) {
        super(context, R.layout.item_layout_app_notification);
    }
}
