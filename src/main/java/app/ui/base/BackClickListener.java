package app.ui.base;

import android.view.View;

import app.preload.click.DebouncedClickListener;
import com.galsalia.room.base.ui.BaseActivity;
import com.galsalia.room.base.ui.BaseActivity_ViewBinding;

/**
 * Forwards a debounced click to the activity's back button handler; the view binding argument is
 * not kept.
 */
public class BackClickListener extends DebouncedClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity_ViewBinding viewBinding, BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onBackBtnClick(v);
    }
}
