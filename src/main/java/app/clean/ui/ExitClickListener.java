package app.clean.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsalia.room.module.main.MainFragment;
import com.galsalia.room.module.main.MainFragment_ViewBinding;

/**
 * 防抖点击监听器，防止用户在短时间内重复触发点击事件
 * 继承自 DebouncingOnClickListener，实现点击事件的防抖处理
 */
public class ExitClickListener extends DebouncingOnClickListener {

    // 持有 MainFragment 的引用，用于转发点击事件
    public final MainFragment fragment;

    /**
     * 构造函数
     *
     * @param binding  视图绑定对象，此处未使用
     * @param fragment MainFragment 实例，用于处理点击事件
     */
    public ExitClickListener(
            MainFragment_ViewBinding binding,
            MainFragment fragment
    ) {
        // The binding is not stored; each debounced click is forwarded with the tapped view, so
        // the fragment decides what the click does.
        this.fragment = fragment;
    }

    /**
     * 重写防抖点击方法，点击后触发 fragment 的 onClick 方法
     *
     * @param v 被点击的视图
     */
    @Override
    public void doClick(View v) {
        // 调用 fragment 的 onClick 方法
        fragment.onClick(v);
    }

}
