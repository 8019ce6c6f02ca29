/*
 * Re-sorts the APK list in the fragment each time the spinner reports a new selection.
 */
package app.clean.apk.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galsalia.room.module.clean.apk.ApkCleanFragment;

public class AppSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final ApkCleanFragment fragment;

    public AppSpinnerSelectListener(ApkCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        ApkCleanFragment.sortFiles(fragment);
    }

    /**
     * No selection leaves the current order unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
