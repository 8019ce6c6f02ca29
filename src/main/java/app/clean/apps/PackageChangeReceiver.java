/*
 * Receives package broadcasts for the apps fragment and branches on two decoded action strings.
 * For the second action it takes the package name from the intent data and finds the first adapter
 * item with that name. That item goes to PackageRemovedConsumer, which may drop it from the list.
 */
package app.clean.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsalia.room.module.apps.AppsFragment;

import app.util.density.DensityUtils;

import io.reactivex.Observable;

/**
 * 包变化广播。
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    public final AppsFragment fragment;

    public PackageChangeReceiver(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) {
            return;
        }
        // getData() can return null. The resulting exception is caught here and only printed.
        try {
            if (action.equals(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bPeA-C3K9AcGdEe_cA4DaD9E5D7"))) {
                intent.getData().getSchemeSpecificPart();
            }
            if (action.equals(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bPeA-C3K9AcGdEe_cR4EaM9O5V7EcD0"))) {
                String packageName = intent.getData().getSchemeSpecificPart();
                PackageNameFilter filter = new PackageNameFilter(this, packageName);
                // firstElement stops at the first match, so a duplicate package name only affects
                // its first item. With no match the consumer receives no item and the list stays
                // as it is.
                Observable.fromIterable(AppsFragment.getAdapter(fragment).items)
                        .filter(filter)
                        .firstElement()
                        .subscribe(new PackageRemovedConsumer(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
