/*
 * Packs one result and its callback into a Runnable, so TaskExecutor.deliverResult can post the
 * onSuccess call to the main thread.
 */
package app.core.task;

public class ResultDeliveryTask implements Runnable {

    public final Task.ResultCallback callback;
    public final Task.TaskResult result;

    public ResultDeliveryTask(TaskExecutor executor, Task.ResultCallback callback, Task.TaskResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
