/*
 * Packs one error message and its callback into a Runnable, so TaskExecutor.deliverError can post
 * the onError call to the main thread.
 */
package app.core.task;

public class ErrorDeliveryTask implements Runnable {

    public final Task.ResultCallback callback;
    public final String message;

    public ErrorDeliveryTask(TaskExecutor executor, Task.ResultCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onError(message);
    }
}
