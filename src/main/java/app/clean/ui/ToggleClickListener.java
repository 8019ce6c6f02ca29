package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖动点击监听器，防止用户多次快速点击同一控件导致的意外操作
 * 继承自 DebouncingOnClickListener 并重写点击事件处理方法
 */
public class ToggleClickListener extends DebouncingOnClickListener {

    // 持有 MainFragment 的引用，用于触发事件的处理逻辑
    public final MainFragment fragment;

    /**
     * 构造函数
     *
     * @param binding 视图绑定对象，此处未使用
     * @param fragment MainFragment 实例，负责处理点击事件
     */
    public ToggleClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {
        this.fragment = fragment; // 将 fragment 实例保存
    }

    /**
     * 重写点击事件处理方法
     *
     * @param v 被点击的视图对象
     */
    @Override
    public void doClick(View v) {

        // Repeat taps within the debounce window are dropped by the base class before doClick, so
        // the fragment handles only one of them.
        fragment.onClick(v); // 调用 MainFragment 中的点击处理方法
    }
}
