package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖点击监听器，用于防止用户频繁触发点击操作
 */
public class CleanClickListener extends DebouncingOnClickListener {

    // 持有 MainFragment 的引用
    public final MainFragment fragment;

    /**
     * 构造函数
     *
     * @param binding     Fragment 对应的视图绑定对象，此处未使用
     * @param fragment    主 Fragment 实例，用于处理点击事件
     */
    public CleanClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {
        // 保存 Fragment 引用，用于后续处理点击事件
        this.fragment = fragment;
    }

    /**
     * 防抖处理点击事件
     *
     * @param v 被点击的视图
     */
    @Override
    public void doClick(View v) {
        // 将点击事件转发给 Fragment 处理
        fragment.onClick(v);
    }
}
