package app.clean.ui;

import app.core.task.TaskCallback;

/**
 * 扫描 UI 接口，用于处理扫描任务的回调
 * 继承自 TaskCallback<AppItemView>，绑定的视图类型为 AppItemView
 */
public interface ScanView extends TaskCallback<AppItemView> {
}
