package app.clean.apk.ui;

import com.galsalia.room.module.clean.apk.ApkCleanFragment;

import app.share.model.AppEntry;

/**
 * Keeps only entries whose selected flag is set. The fragment argument is not stored.
 */
public class ApkSelectedPredicate implements ukn.nsm.ukn.glp_2 {

    public ApkSelectedPredicate(ApkCleanFragment fragment) {
        super();
    }

    @Override
    public boolean test(Object obj) {
        return ((AppEntry) obj).selected;
    }
}
