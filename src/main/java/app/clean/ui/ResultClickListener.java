package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖点击监听器，防止用户在短时间内多次点击同一控件导致的重复处理
 *
 * 该类继承自 DebouncingOnClickListener，重写 doClick 方法，
 * 将点击事件转发给 MainFragment 处理。
 */
public class ResultClickListener extends DebouncingOnClickListener {

    public final MainFragment fragment;

    /**
     * 构造函数
     *
     * @param binding  视图绑定对象，此处未使用
     * @param fragment 主界面 Fragment 实例，用于触发具体业务逻辑
     */
    public ResultClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {
        // The binding argument is not stored; the fragment alone receives each debounced click,
        // together with the view that was tapped.
        this.fragment = fragment; // 保留 Fragment 引用用于响应事件
    }

    /**
     * 处理防抖点击事件的回调方法
     *
     * @param v 被点击的视图对象
     */
    @Override
    public void doClick(View v) {
        // 将点击事件转发给 MainFragment 进行统一处理
        fragment.onClick(v);
    }
}
