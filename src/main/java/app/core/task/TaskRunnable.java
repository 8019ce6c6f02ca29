/*
 * Runs a task's execute with its request on whichever executor received the runnable, and turns
 * any thrown exception into an onError call.
 */
package app.core.task;

// 将传入的Task封装成为Runnable子类
public class TaskRunnable implements Runnable {

    public final Task task;
    public final Task.TaskRequest request;

    public TaskRunnable(TaskExecutor executor, Task task, Task.TaskRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void run() {
        // After a TaskExecutor dispatch, task.callback is the wrapper, so the message reaches the
        // caller on the main thread; the message is null if the exception carries none.
        try {
            task.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            //回调callback的错误接口
            task.callback.onError(e.getMessage());
        }
    }
}
