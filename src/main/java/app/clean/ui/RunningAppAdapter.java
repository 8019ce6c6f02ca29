package app.clean.ui;

import android.content.Context;

import app.icon.AppIcon;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ItemViewHolder;

import com.flash.clean.R;

/**
 * 运行中应用的适配器，继承自通用的BaseListAdapter，用于展示正在运行的应用列表
 */
public class RunningAppAdapter extends BaseListAdapter {
    /**
     * 构造函数
     * 初始化适配器并指定布局资源
     *
     * @param context Android上下文环境
     */
    public RunningAppAdapter(Context context) {
        // Rows show only the icon; every item must be an AppIcon, or bindItem throws
        // ClassCastException.
        super(context, R.layout.item_layout_runing_app_info);
    }

    /**
     * 转换视图方法，用于将数据与视图绑定
     * 该方法重写了父类的bindItem方法，并设置项目中的应用图标
     */
    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position) {
        // 将项数据转换为AppIcon对象，并将其图标设置到holder中的ImageView控件
        holder.setImage(R.id.item_layout_running_app_iv_icon, ((AppIcon) item).icon);
    }
}
