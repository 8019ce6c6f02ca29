package app.clean.ui;

import app.icon.AppIcon;

import com.galsalia.room.module.main.MainFragment;

import io.reactivex.functions.BiFunction;

/**
 * 将 AppIcon 与 Long 合并的函数，直接返回 AppIcon
 */
public class SizeReducer implements BiFunction<AppIcon, Long, AppIcon> {

    /**
     * 构造函数
     *
     * @param fragment MainFragment 实例，此处未使用
     */
    public SizeReducer(MainFragment fragment) {
    }

    /**
     * 合并 AppIcon 和 Long
     *
     * @param acc        AppIcon 值
     * @param newValue   Long 值，未使用
     * @return acc       原样返回的 AppIcon
     */
    @Override
    public AppIcon apply(AppIcon acc, Long newValue) {
        // The Long argument is ignored; the result is always the acc passed in, unchanged.
        return acc;
    }
}
