/*
 * Empty marker interface; TaskDisposable implements it and Task.createDisposable returns it.
 */
package app.core.task;

public interface Disposable {

}
