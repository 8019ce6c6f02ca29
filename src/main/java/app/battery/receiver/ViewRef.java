/*
 * Keeps a weak reference to the BatteryView delivered as a task result, and clears it on
 * completion.
 */
package app.battery.receiver;

import app.core.task.TaskCallback;

import java.lang.ref.WeakReference;

public class ViewRef implements TaskCallback {
    public WeakReference<BatteryView> viewRef;

    @Override
    public void onResult(Object result) {
        BatteryView view = (BatteryView) result;
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onComplete() {
        // onResult must run first, because viewRef is null until then.
        viewRef.clear();
    }
}
