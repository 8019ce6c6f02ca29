/*
 * Holds the three executors that TaskExecutor dispatches to. The first is one worker thread that
 * runs tasks in submission order. The second is a pool of three threads for concurrent work. The
 * third posts each command to the Android main looper.
 */
package app.core.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public final Executor serialExecutor = Executors.newSingleThreadExecutor();
    public final Executor parallelExecutor = Executors.newFixedThreadPool(3);
    public final Executor mainExecutor = new MainThreadExecutor();

    private static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so every posted command runs on the UI thread, whichever
         * thread called execute.
         */
        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }
}
