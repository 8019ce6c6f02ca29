package app.clean.apps;

import app.core.task.TaskCallback;

/**
 * 应用 Presenter 契约。
 */
public interface AppsPresenterContract extends TaskCallback<AppsView> {
}
