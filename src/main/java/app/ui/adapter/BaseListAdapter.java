/*
 * Base RecyclerView adapter that keeps a list of T items and inflates one layout per row into an
 * ItemViewHolder. Subclasses fill each row in bindItem. addItem, removeItem and setItems each
 * create the list if it is null, and getItemCount reports zero while it is null. None of these
 * calls notify the RecyclerView, so callers must call a notify method after changing items.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    public Context context;
    public int layoutId;
    public List<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The one-argument constructor leaves layoutId at 0, so that form needs a subclass that sets
     * layoutId or overrides inflateViewHolder.
     */
    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Returns the item's index before removal, or -1 if it is absent, which suits
     * notifyItemRemoved; only the first equal element goes, e.g. [a,b,a] minus a returns 0 and
     * leaves [b,a].
     */
    public int removeItem(T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int i = items.indexOf(item);
        items.remove(item);
        return i;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract void bindItem(ItemViewHolder holder, T item, int position);

    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        holder.viewType = viewType;
        return holder;
    }

    public void addItem(T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument do not
     * show; a null argument throws from addAll after the old items are cleared.
     */
    public void setItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns inflateViewHolder's ItemViewHolder.
        bindItem((ItemViewHolder) holder, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
