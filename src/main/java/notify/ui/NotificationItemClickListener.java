/*
 * Handles a tapped row by passing the AppInfo at that position in the fragment's apps adapter to
 * NotificationFragment.showSettingsFor. Child clicks do nothing.
 */
package notify.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalia.room.module.notification.NotificationFragment;

import app.model.AppInfo;
import app.ui.adapter.RecyclerClickListener;

public class NotificationItemClickListener implements RecyclerClickListener.OnItemClickListener {
    public final NotificationFragment fragment;

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // position indexes the adapter's items directly, so it has to match the list that
        // NotificationLoadCallback last set.
        NotificationFragment.showSettingsFor(fragment, 
            (AppInfo) NotificationFragment.getAppsAdapter(fragment).items.get(position));
    }

    @Override
    public void onChildClick(RecyclerView parent, int position, View view) {}

    public NotificationItemClickListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
