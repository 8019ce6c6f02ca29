/*
 * Handles the item matched for a package broadcast. If the item is selected and the package
 * manager no longer finds its package, the item is removed from the adapter and the removal is
 * animated at its former index.
 */
package app.clean.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.galsalia.room.module.apps.AppsFragment;

import app.info.model.AppInfoModel;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * 包移除消费。
 */
public class PackageRemovedConsumer implements MaybeObserver<AppInfoModel> {
    public final PackageChangeReceiver receiver;

    public PackageRemovedConsumer(PackageChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(AppInfoModel obj) {
        // Unselected items stay in the list whatever their install state.
        if (obj.selected) {
            String packageName = obj.packageName;
            ApplicationInfo info = null;
            try {
                // A missing package shows up as NameNotFoundException; catching it leaves info
                // null for the check below.
                info = Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            // 已不再安装时从列表中移除
            if (info == null) {
                // removeItem returns the index the item held, which notifyItemRemoved needs to
                // animate the right row.
                int position = AppsFragment.getAdapter(receiver.fragment).removeItem(obj);
                AppsFragment.getAdapter(receiver.fragment).notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
