package app.clean.apps;

import app.core.task.Identifiable;

/**
 * 应用视图接口。
 */
public interface AppsView extends Identifiable {
}
