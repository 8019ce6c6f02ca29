/*
 * Predicate that keeps app models whose selected flag is set. The uninstall click creates a new
 * one each time.
 */
package app.clean.apps;

import com.galsalia.room.module.apps.AppsFragment;

import app.info.model.AppInfoModel;

import io.reactivex.functions.Predicate;

/**
 * 已选过滤。
 */
public class SelectedFilter implements Predicate {
    public SelectedFilter(AppsFragment fragment) {
    }

    @Override
    public boolean test(Object t) {
        return ((AppInfoModel) t).selected;
    }
}
