package app.preload.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static boolean enabled = true;

    public static final Runnable resetTask = EnableClickRunnable.INSTANCE;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            // The flag is static, so one click blocks every debounced listener until the posted
            // reset runs.
            enabled = false;v.post(resetTask);onDebouncedClick(v);
        }
    }

    /**
     * Implement this in your subclass instead of onClick
     * @param v The view that was clicked
     */
    public abstract void onDebouncedClick(View v);
}
