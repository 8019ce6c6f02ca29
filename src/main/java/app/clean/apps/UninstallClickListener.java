/*
 * Debounced click handler that uninstalls every selected app. It streams the adapter items through
 * SelectedFilter into UninstallCallback on the calling thread.
 */
package app.clean.apps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.apps.AppsFragment;
import com.galsalia.room.module.apps.AppsFragment_ViewBinding;

import io.reactivex.Observable;

/**
 * 卸载点击。
 */
public class UninstallClickListener extends DebouncingOnClickListener {
    public final AppsFragment fragment;

    public UninstallClickListener(AppsFragment_ViewBinding viewBinding, AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // A fresh stream over the current items is built on each click, so selection changes made
        // since the last click are picked up.
        Observable.fromIterable(fragment.adapter.items)
                .filter(new SelectedFilter(fragment))
                .subscribe(new UninstallCallback(fragment));
    }
}
