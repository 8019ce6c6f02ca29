package app.clean.ui;

import app.core.task.Identifiable;

/**
 * 应用项视图接口，扩展自Identifiable
 */

public interface AppItemView extends Identifiable {
}
