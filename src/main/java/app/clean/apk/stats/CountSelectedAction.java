package app.clean.apk.stats;

import java.util.List;

import app.core.task.Task;
import app.share.model.AppEntry;
import com.blankj.utilcode.util.FileUtils;

/**
 * Deletes the file of each selected entry and counts those FileUtils.delete removed. The
 * result is delivered through callback.onSuccess, and an empty list gives a count of zero.
 */
public class CountSelectedAction extends Task {
    
    @Override
    public void execute(TaskRequest request) {
        // The request must be an ItemListParam, or this cast throws ClassCastException.
        ItemListParam param = (ItemListParam) request;
        List<AppEntry> items = param.items;
        int deletedCount = 0;

        for (AppEntry item : items) {
            if (item.selected) {
                if (FileUtils.delete(item.packageName)) deletedCount++;
            }
        }

        callback.onSuccess(new CountResult(items.size(), deletedCount));
    }

    public static class CountResult implements TaskResult {
        
        public int count;
        public CountResult(int allSize, int count) {
            this.count = count;
        }
    }

    public static class ItemListParam implements TaskRequest {
        public List<AppEntry> items;
        public ItemListParam(List<AppEntry> items) {
            this.items = items;
        }
    }
}
