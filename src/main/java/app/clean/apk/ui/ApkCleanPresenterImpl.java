/*
 * Runs the file scans behind the APK clean screen and keeps the attached view between the two
 * lifecycle calls onResult and onComplete. showApps starts a FileScanTask whose ApkLoadCallback
 * fills the fragment's adapter, and scanApks starts a CountScanTask whose ApkReloadCallback calls
 * showApps again. Both callbacks read appList, installed, cleanItems and view from this object, so
 * these fields are shared state between scans.
 */
package app.clean.apk.ui;

import java.util.ArrayList;

import app.core.task.MvpFragment;
import app.core.task.TaskExecutor;
import app.core.task.ExecutorType;
import app.files.model.AppItem;
import app.files.scan.CountScanTask;
import app.files.scan.FileScanTask;
import app.share.model.AppEntry;

public class ApkCleanPresenterImpl implements ApkCleanPresenter {
    
    /**
     * Null when no view is attached; the callbacks check it before touching the UI.
     */
    public ApkCleanView view;
    public final TaskExecutor taskRunner = new TaskExecutor();
    
    public ArrayList<AppEntry> appList;
    /**
     * ApkLoadCallback replaces this with the items of each successful file scan, and scanApks
     * passes it to the count scan.
     */
    public ArrayList<AppItem> cleanItems;
    public boolean installed;

    /**
     * Attaches the view; results that arrive before this call or after onComplete are not shown.
     */
    @Override
    public void onResult(ApkCleanView view) {
        this.view = view;
    }

    public void scanApks() {
        CountScanTask task = new CountScanTask();
        // On success, ApkReloadCallback reloads with the saved appList and installed flag.
        taskRunner.execute(task, new CountScanTask.CountRequest(this.cleanItems), new ApkReloadCallback(this), ExecutorType.MAIN_THREAD);
    }

    @Override
    public void onComplete() {
        this.view = null;
    }
    
    
    /**
     * 展示安装包文件
     *
     * @param showLoading true: 显示加载框
     */
    public void showApps(ArrayList<AppEntry> result, boolean installed, boolean showLoading) {
        // Saved before the scan starts so that a later reload through ApkReloadCallback repeats
        // this same list and install flag.
        this.installed = installed;
        this.appList = result;
        // Casts view to MvpFragment, so a view must be attached when showLoading is true.
        if (showLoading) {
            ((MvpFragment)this.view).showLoading();
        }
        // A new task is made for each call, while taskRunner is reused across calls.
        FileScanTask task = new FileScanTask();
        taskRunner.execute(task, new FileScanTask.ScanRequest(result, installed), new ApkLoadCallback(this, showLoading), ExecutorType.MAIN_THREAD);
    }
}
