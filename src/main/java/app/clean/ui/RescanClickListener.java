package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖动点击监听器，防止在短时间内多次点击导致的重复操作
 */
public class RescanClickListener extends DebouncingOnClickListener {

    // 持有 Fragment 的引用，用于在点击时调用其处理逻辑
    public final MainFragment fragment;

    /**
     * 构造函数
     *
     * @param binding 视图绑定对象，此处未使用
     * @param fragment Fragment 实例，用于在点击事件发生时调用其处理方法
     */
    public RescanClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {

        // Only the fragment is kept; the binding argument is dropped and plays no part in click
        // handling.
        this.fragment = fragment;
    }

    /**
     * 处理防抖后的点击事件
     * @param v 被点击的视图
     */
    @Override
    public void doClick(View v) {
        // 转发到 Fragment 继续处理
        fragment.onClick(v);
    }
}
