package file.clean.ui;

import com.galsalia.room.module.clean.file.FileCleanFragment;

import app.share.model.AppEntry;

import ukn.nsm.ukn.glp_2;

/**
 * Passes only entries whose selected flag is set.
 */
public class SelectedFilter implements glp_2 {

    public SelectedFilter(FileCleanFragment fragment) {
    }

    @Override
    public boolean test(Object item) {
        AppEntry entry = (AppEntry) item;
        return (entry.selected);
    }
}
