package app.core.task;

/**
 * Where TaskExecutor runs a task.
 */
public enum ExecutorType {
    IO, CPU, MAIN_THREAD, MAIN_THREAD_DIRECTLY
}
