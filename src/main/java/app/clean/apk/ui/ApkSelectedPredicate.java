/*
 * Filters AppEntry items to the selected ones for RxJava chains.
 */
package app.clean.apk.ui;

import com.galsalia.room.module.clean.apk.ApkCleanFragment;

import app.share.model.AppEntry;
import io.reactivex.functions.Predicate;

public class ApkSelectedPredicate implements Predicate {

    public ApkSelectedPredicate(ApkCleanFragment fragment) {
        super();
    }

    @Override
    public boolean test(Object obj) {
        // Every tested object must be an AppEntry, or the cast throws.
        return ((AppEntry) obj).selected;
    }
}
