/*
 * Keeps the attached view and the entry list. It runs CountSelectedAction over the list on the
 * main-thread executor, and FileCleanCallback handles the result.
 */
package file.clean.ui;

import java.util.ArrayList;

import app.clean.apk.stats.CountSelectedAction;
import app.core.task.TaskExecutor;
import app.core.task.ExecutorType;
import app.share.model.AppEntry;

public class FileCleanPresenter implements FileCleanPresenterContract {

    public FileCleanView view;
    /**
     * Must be set before queryFiles, which wraps it in the task parameter; FileCleanCallback later
     * removes entries from it.
     */
    public ArrayList<AppEntry> items;
    public final TaskExecutor taskRunner = new TaskExecutor();

    @Override
    public void onResult(FileCleanView view) {
        this.view = view;
    }


    public void queryFiles() {
        CountSelectedAction action = new CountSelectedAction();
        taskRunner.execute(action, new CountSelectedAction.ItemListParam(items), new FileCleanCallback(this), ExecutorType.MAIN_THREAD);
    }

    @Override
    public void onComplete() {
        view = null;
    }
}
