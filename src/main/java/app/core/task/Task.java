/*
 * Base type for a unit of work that takes a REQ request and produces a RES result. TaskExecutor
 * sets the callback field before execute runs, and execute reports its outcome through that
 * callback.
 */
package app.core.task;

//此处，我们要以其子类作为泛型的上下界，实现Task的约束
public abstract class Task<REQ extends Task.TaskRequest, RES extends Task.TaskResult> {
    /**
     * TaskExecutor.execute replaces this with a wrapper that forwards outcomes to the main thread.
     */
    public ResultCallback<RES> callback;

    public Disposable createDisposable(){
        return new TaskDisposable(this);
    }

    public abstract void execute(REQ request);

    public interface ResultCallback<RES> {
        //成功的时候被调用
        void onSuccess(RES result);

        //失败的时候调用
        void onError(String message);
    }

    public interface TaskResult {
    }

    public interface TaskRequest {
    }

}
