/*
 * Pairs a list of app entries with a long timestamp, both set through the constructor.
 */
package app.share.model;

import java.util.List;

/**
 * app列表结果对象
 */
public class AppListResult {

    public List<AppEntry> apps;
    public long timestamp;

    public AppListResult(List<AppEntry> apps, long timestamp) {
        this.apps = apps;
        this.timestamp = timestamp;
    }
}
