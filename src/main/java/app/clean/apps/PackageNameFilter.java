/*
 * Predicate that matches app models whose package name equals the given name.
 */
package app.clean.apps;

import app.info.model.AppInfoModel;

import io.reactivex.functions.Predicate;

/**
 * 包名过滤。
 */
public class PackageNameFilter implements Predicate {
    public final String packageName;

    public PackageNameFilter(PackageChangeReceiver receiver, String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean test(Object t) {
        // equals is called on the item's name, so an item with a null packageName throws.
        return ((AppInfoModel) t).packageName.equals(packageName);
    }
}
