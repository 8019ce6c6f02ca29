/*
 * Runs a Task on a chosen executor and routes its outcome back to the caller's callback on the
 * main thread. execute replaces the task's callback with a CallbackWrapper, wraps the task in a
 * TaskRunnable and dispatches it by ExecutorType. The wrapper's onSuccess and onError go through
 * deliverResult and deliverError, which post delivery runnables to the main executor. One static
 * ExecutorHolder is shared by every instance.
 */
package app.core.task;

import androidx.annotation.NonNull;

public class TaskExecutor {

    /**
     * Created by the first TaskExecutor constructed, then reused by all later ones.
     */
    public static ExecutorHolder executors;

    public TaskExecutor() {
        if (executors == null)
            executors = new ExecutorHolder();
    }

    public <REQ extends Task.TaskRequest, RES extends Task.TaskResult> void execute(@NonNull Task<REQ, RES> task,
                                                                                    @NonNull REQ request,
                                                                                    Task.ResultCallback<RES> callback,
                                                                                    @NonNull ExecutorType type) {

        // Must come before dispatch, so that anything the task reports takes the main-thread
        // delivery path.
        task.callback = new CallbackWrapper<>(callback, this, null);
        TaskRunnable runnable = new TaskRunnable(this, task, request);
        switch (type) {
            // IO tasks run one at a time, in submission order, on the single worker thread.
            case IO:
                executors.serialExecutor.execute(runnable);
                break;
            // CPU tasks share the three-thread pool and may run concurrently.
            case CPU:
                executors.parallelExecutor.execute(runnable);
                break;
            case MAIN_THREAD:
                executors.mainExecutor.execute(runnable);
                break;
            // Runs on the calling thread without TaskRunnable, so an exception here reaches the
            // caller instead of onError.
            case MAIN_THREAD_DIRECTLY:
                task.execute(request);
                break;
        }
    }

    public final <RES extends Task.TaskResult> void deliverError(String message, Task.ResultCallback<RES> callback) {
        executors.mainExecutor.execute(new ErrorDeliveryTask(this, callback, message));
    }

    public final <RES extends Task.TaskResult> void deliverResult(RES result, Task.ResultCallback<RES> callback) {
        executors.mainExecutor.execute(new ResultDeliveryTask(this, callback, result));
    }

    /**
     * Implements the raw callback interface, keeps the caller's typed callback, and reroutes both
     * outcomes through the executor.
     */
    private static final class CallbackWrapper<RES extends Task.TaskResult> implements Task.ResultCallback {
        public Task.ResultCallback<RES> callback;
        public TaskExecutor executor;

        public CallbackWrapper(Task.ResultCallback callback, TaskExecutor executor, TaskRunnable runnable) {
            this.callback = callback;
            this.executor = executor;
        }

        @Override
        public void onError(String message) {
            this.executor.deliverError(message, this.callback);
        }

        @Override
        public void onSuccess(Object o) {
            RES r = (RES) o;
            this.executor.deliverResult(r, this.callback);
        }
    }
}
