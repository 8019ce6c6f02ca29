/*
 * Presenter contract: onResult receives the view, and onComplete ends the pairing.
 */
package app.core.task;

public interface TaskCallback<V> {
    public void onComplete();
    public void onResult(V v);
}
