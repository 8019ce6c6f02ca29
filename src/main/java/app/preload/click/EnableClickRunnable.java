/*
 * Shared singleton task that turns DebouncedClickListener's static flag back on, so the next click
 * is accepted.
 */
package app.preload.click;

public final class EnableClickRunnable implements Runnable {
    public static final EnableClickRunnable INSTANCE = new EnableClickRunnable();

    @Override
    public final void run() {
        DebouncedClickListener.enabled = true;
    }

    private EnableClickRunnable() {
    }
}
