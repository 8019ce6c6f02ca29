/*
 * Row holder that caches child views by id, so repeated lookups while rebinding skip findViewById.
 * It also offers shortcuts to set an image or a text.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public int viewType;

    /**
     * Keyed by view id; an id that is not found is stored as null and searched again on the next
     * call.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        if (views == null) return null;
        View view = views.get(viewId);
        if (view != null) return (T) view;
        view = rootView.findViewById(viewId);
        views.put(viewId, view);
        return (T) view;
    }


    /**
     * Expects the id to name an ImageView.
     */
    public void setImage(int viewId, Drawable drawable) {
        View view = findView(viewId);
        ((ImageView) view).setImageDrawable(drawable);
    }

    /**
     * Expects the id to name a TextView; an id not found in the row throws NullPointerException.
     */
    public void setText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
    }

}
