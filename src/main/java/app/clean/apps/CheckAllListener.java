/*
 * Applies the select-all checkbox to every item currently in the adapter.
 */
package app.clean.apps;

import android.widget.CompoundButton;

import com.galsalia.room.module.apps.AppsFragment;
import com.galsalia.room.module.apps.AppsFragment_ViewBinding;

import io.reactivex.Observable;

/**
 * 全选。
 */
public class CheckAllListener implements CompoundButton.OnCheckedChangeListener {
    public final AppsFragment fragment;

    public CheckAllListener(AppsFragment_ViewBinding viewBinding, AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is read back from mCbCheckAll, not taken from the isChecked argument.
        boolean checked = fragment.mCbCheckAll.isChecked();
        // fromIterable has no scheduler here, so it emits on this thread. Every flag is set before
        // onComplete refreshes the list.
        Observable.fromIterable(fragment.adapter.items)
                .subscribe(new CheckAllCallback(fragment, checked));
    }
}
