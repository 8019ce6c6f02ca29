package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖点击监听器，防止用户在短时间内重复触发点击事件
 * 当触发点击时，该监听器会将事件转发给指定的 MainFragment 处理
 */
public class BoostClickListener extends DebouncingOnClickListener {

    // 持有 MainFragment 的引用
    public final MainFragment fragment;

    /**
     * 构造函数
     *
     * @param binding     视图绑定对象，此处未使用
     * @param fragment    主 Fragment 实例，防抖后触发的点击将传递给它进行处理
     */
    public BoostClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {
        // The binding is ignored; each debounced click goes to the fragment's onClick with the
        // clicked view, so one handler serves all these listeners.
        this.fragment = fragment;
    }

    /**
     * 防抖后的点击处理方法
     *
     * @param v 被点击的视图
     */
    @Override
    public void doClick(View v) {
        // 将点击事件转发给绑定的 Fragment 处理
        fragment.onClick(v);
    }
}
