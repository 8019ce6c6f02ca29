/*
 * Base for content fragments. onAttach stores the context, onCreateView inflates and binds the
 * layout and calls initView, onViewCreated then calls loadData, and onDestroyView releases the
 * binding. Subclasses therefore see bound views in initView and a finished hierarchy in loadData.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId, binds its views, then runs initView and loadData.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    /**
     * Set in onCreateView and kept until onDestroyView, so it is null outside that span, which the
     * null check there relies on.
     */
    public Unbinder unbinder;

    public abstract @LayoutRes
    int getLayoutId();

    public abstract void initView();

    public void loadData() {
    }

    /**
     * Returns true when the fragment consumed the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView without a new onCreateView does not unbind
            // twice, which the binding classes reject by throwing.
            unbinder = null;
        }
    }
}
