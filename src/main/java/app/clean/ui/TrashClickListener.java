package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖点击监听器，防止用户在短时间内重复点击同一个视图元素
 * 该类继承自 DebouncingOnClickListener 并将点击事件转发给 MainFragment 进行处理
 */
public class TrashClickListener extends DebouncingOnClickListener {

    // 持有 MainFragment 的引用，用于触发点击事件时的具体操作
    public final MainFragment fragment;

    /**
     * 构造函数
     *
     * @param binding 视图绑定对象，此处未使用
     * @param fragment MainFragment 实例，用于处理具体的业务逻辑
     */
    public TrashClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {
        this.fragment = fragment;
    }

    /**
     * 防抖点击事件回调
     *
     * @param v 触发点击事件的视图
     */
    @Override
    public void doClick(View v) {
        // A second tap before the base class re-enables clicks never reaches this method, so the
        // fragment sees one click per burst.
        fragment.onClick(v); // 点击事件转发给 MainFragment 进行处理
    }
}
