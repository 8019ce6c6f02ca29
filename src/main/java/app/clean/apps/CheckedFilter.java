package app.clean.apps;

import app.info.model.AppInfoModel;

import ukn.nsm.ukn.glp_2;

/**
 * 已选过滤。
 */
public final class CheckedFilter implements glp_2 {

    /**
     * The filter holds no state, so one shared instance serves every caller.
     */
    public static final CheckedFilter INSTANCE = new CheckedFilter();

    private CheckedFilter() {
    }

    @Override
    public final boolean test(Object t) {
        return ((AppInfoModel) t).selected;
    }
}
