/*
 * Stateless predicate that keeps selected app models. Its private constructor makes INSTANCE the
 * shared way to obtain one.
 */
package app.clean.apps;

import app.info.model.AppInfoModel;

import io.reactivex.functions.Predicate;

/**
 * 已选过滤。
 */
public final class CheckedFilter implements Predicate {

    public static final CheckedFilter INSTANCE = new CheckedFilter();

    private CheckedFilter() {
    }

    @Override
    public final boolean test(Object t) {
        return ((AppInfoModel) t).selected;
    }
}
