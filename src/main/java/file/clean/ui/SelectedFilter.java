/*
 * Predicate that passes only AppEntry items whose selected flag is true. The fragment given to the
 * constructor is not stored.
 */
package file.clean.ui;

import com.galsalia.room.module.clean.file.FileCleanFragment;

import app.share.model.AppEntry;

import io.reactivex.functions.Predicate;

public class SelectedFilter implements Predicate {

    public SelectedFilter(FileCleanFragment fragment) {
    }

    @Override
    public boolean test(Object item) {
        AppEntry entry = (AppEntry) item;
        return (entry.selected);
    }
}
