/*
 * Keeps a reference to a task, so reportError can pass a message to the onError of the task's
 * current callback.
 */
package app.core.task;

public class TaskDisposable implements Disposable {
    public final Task task;

    public void reportError(String message) {
        this.task.callback.onError(message);
    }

    public TaskDisposable(Task task) {
        this.task = task;
    }

}
