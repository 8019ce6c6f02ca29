package app.battery.receiver;

import app.core.task.TaskCallback;

import java.lang.ref.WeakReference;

public class ViewRef implements TaskCallback {
    public WeakReference<BatteryView> viewRef;

    @Override
    public void onResult(Object result) {
        BatteryView viewRef = (BatteryView) result;
        this.viewRef = new WeakReference<>(viewRef);
    }

    @Override
    public void onComplete() {
        viewRef.clear();
    }
}
