/*
 * Runs as a Task that turns a list of entries, each naming an APK file through packageName, into
 * display items. For each entry it parses the APK, copies size and path from the entry, and keeps
 * the item only when its install state matches the request. The kept items reach the inherited
 * callback once, in a single ScanResult. Any exception while building an item drops that entry,
 * and the loop goes on with the next.
 */
package app.files.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.task.Task;
import app.share.model.AppEntry;
import com.blankj.utilcode.util.AppUtils;
import app.files.model.AppItem;

/**
 * Builds an AppItem for every entry, keeping only those whose installed flag (is the APK's
 * package installed) matches the request's installed flag.
 */
public class FileScanTask extends Task {


    @Override
    public void execute(TaskRequest request) {

        ScanRequest scanRequest = (ScanRequest) request;
        List<AppEntry> files = scanRequest.files;
        boolean installed = scanRequest.installed;
        ArrayList<AppItem> items = new ArrayList<>();
        for (AppEntry appEntry : files) {
            AppItem item;
            try {
                // The APK file is parsed here. If it cannot be read, the resulting exception is
                // caught below and the entry is skipped.
                AppUtils.AppInfo fileInfo = AppUtils.getApkInfo(appEntry.packageName);
                item = new AppItem(fileInfo.getPackagePath(), fileInfo.getIcon(), fileInfo.getName());
                item.setAppSize(appEntry.appSize);
                item.setPackageName(appEntry.packageName);
                // The cache size slot holds the file's last-modified time in milliseconds.
                // File.lastModified gives 0 when the file does not exist.
                item.setCacheSize(new File(appEntry.packageName).lastModified());
                // Install state is looked up by the package name read from the APK, not by the
                // file path.
                boolean appInstalled = AppUtils.isAppInstalled(fileInfo.getPackageName());
                // True keeps only installed entries; false keeps only not installed ones.
                if(appInstalled == installed) {
                    items.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        callback.onSuccess(new ScanResult(items));
    }


    public static class ScanRequest implements TaskRequest {
        public List<AppEntry> files;
        public boolean installed;

        public ScanRequest(ArrayList<AppEntry> files, boolean installed) {
            this.files = files;
            this.installed = installed;
        }
    }

    public static class ScanResult implements TaskResult {
        /**
         * Holds only the items that passed the install filter, in input order. It may be empty.
         */
        public ArrayList<AppItem> items;

        public ScanResult(ArrayList<AppItem> items) {
            this.items = items;
        }

        public ArrayList<AppItem> getItems() {
            return items;
        }
    }
}
