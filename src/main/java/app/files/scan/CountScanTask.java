/*
 * Runs as a Task that takes its whole input from a CountRequest and reports to the inherited
 * callback once, after one pass over the list. Each entry's packageName is used as the file path
 * to remove.
 */
package app.files.scan;

import java.util.List;

import app.core.task.Task;
import app.share.model.AppEntry;
import com.blankj.utilcode.util.FileUtils;
import app.files.model.AppItem;

/**
 * Deletes the file of each selected entry, counts the deletions, and reports that count next to
 * the full list size.
 */
public class CountScanTask extends Task {

    @Override
    public void execute(TaskRequest request) {

        // Any other request type fails this cast with a ClassCastException.
        CountRequest countRequest = (CountRequest) request;
        List<AppItem> files = countRequest.items;
        int deletedCount = 0;
        for(AppEntry entry : files) {
            if(entry.selected) {
                // Only deletions that FileUtils reports as successful are counted.
                if(FileUtils.delete(entry.packageName)) {
                    deletedCount++;
                }
            }
        }

        // The first figure counts every entry, selected or not.
        callback.onSuccess(new CountResult(files.size(), deletedCount));
    }


    public static class CountRequest implements TaskRequest {
        public List<AppItem> items;

        public CountRequest(List<AppItem> items) {
            this.items = items;
        }
    }

    public static class CountResult implements TaskResult {

        public CountResult(int count, int actualCount) {

        }
    }
}
