/*
 * Base for dialog fragments. Subclasses supply a layout resource and a setup hook, and
 * onCreateView builds and binds the view before initView runs, so initView can use the bound
 * fields.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds its views, then runs initView.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract @LayoutRes
    int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment attach the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The returned Unbinder is not kept, so the bindings last as long as the dialog.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
}
