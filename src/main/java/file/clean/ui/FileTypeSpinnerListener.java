/*
 * Re-sorts the fragment's list through FileCleanFragment.sortList on every spinner selection,
 * whatever position was chosen. Clearing the selection does nothing.
 */
package file.clean.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galsalia.room.module.clean.file.FileCleanFragment;

public class FileTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FileCleanFragment fragment;

    public FileTypeSpinnerListener(FileCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FileCleanFragment.sortList(fragment);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
