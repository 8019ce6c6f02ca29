package app.clean.ui;

import app.core.task.TaskExecutor;

/**
 * 扫描相关的业务逻辑处理类，持有当前绑定的视图
 */
public class ScanPresenter implements ScanView {

    public AppItemView view; // 当前绑定的视图

    @Override
    public void onResult(AppItemView view) {
        this.view = view;
    }

    public final TaskExecutor taskHandler = new TaskExecutor();

    /**
     * 解除视图绑定
     */
    @Override
    public void onComplete() {
        // After completion view stays null until onResult binds a new one.
        view = null;
    }
}
