package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖点击监听器，防止用户快速多次点击导致的重复操作
 * 该类继承自 DebouncingOnClickListener，并将点击事件转发给 MainFragment
 */
public class ScanClickListener extends DebouncingOnClickListener {

    public final MainFragment fragment; // 持有 Fragment 引用，用于触发实际的事件处理

    /**
     * 构造函数
     *
     * @param binding 视图绑定对象，此处未使用
     * @param fragment MainFragment 实例，触发点击事件的处理逻辑
     */
    public ScanClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {
        this.fragment = fragment; // 构造函数中将 fragment 实例保存
    }

    /**
     * 防抖点击事件处理方法
     *
     * @param v 被点击的视图
     */
    @Override
    public void doClick(View v) {
        // The base class ignores clicks until its re-enable runs on the next main-thread pass, and
        // that flag is shared by all its subclasses.
        fragment.onClick(v); // 调用 Fragment 中的点击事件处理方法
    }
}
