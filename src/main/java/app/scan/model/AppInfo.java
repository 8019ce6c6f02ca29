package app.scan.model;

import android.graphics.drawable.Drawable;

/**
 * 应用信息数据模型，用于封装 Android 应用的基本信息
 */
public class AppInfo {
    public String name;     // 应用名称
    public Drawable icon;   // 应用图标（Drawable 对象）
    public String versionName; // 应用版本名称

    // APK 安装路径
    public String sourceDir;

    /**
     * 获取应用名称
     *
     * @return 应用名称字符串
     */
    public String getName() {
        // Only name has a getter; the other fields are read directly.
        return this.name;
    }
}
