/*
 * Turns single taps on RecyclerView rows into item clicks or child clicks. register gives each
 * RecyclerView its own GestureDetector with a TapListener, and adds this object as an item touch
 * listener. onInterceptTouchEvent feeds every touch to that RecyclerView's detector. On a tap,
 * TapListener finds the row under the finger, then the topmost direct child of that row at the
 * same point. It reports onChildClick when that child is focusable and clickable, and onItemClick
 * otherwise.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义recyclerview的item点击事件监听器
 * 支持监听item和item内的子view
 */
public class RecyclerClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView rv, int position, View child);
        void onChildClick(RecyclerView rv, int position, View child);
    }

    public class TapListener extends GestureDetector.SimpleOnGestureListener {

        public OnItemClickListener listener;
        public RecyclerView recyclerView;

        public TapListener(RecyclerView recyclerView, OnItemClickListener listener) {
            this.recyclerView = recyclerView;
            this.listener = listener;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(null != listener) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(null != child) {
                    int position = recyclerView.getChildLayoutPosition(child);
                    if(child instanceof ViewGroup) {
                        // Converts to row-local coordinates, e.g. a tap at x=150 on a row whose
                        // getX is 100 becomes x=50, the space child bounds use.
                        View clickView = findViewAt((ViewGroup) child, e.getX()-child.getX(), e.getY()-child.getY());
                        if(null != clickView && clickView.isFocusable() && clickView.isClickable()) {
                            listener.onChildClick(recyclerView, position, clickView);
                            return false;
                        }
                    }
                    listener.onItemClick(recyclerView, position, child);
                    return true;
                }
            }
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Scans children from last to first, so the child drawn on top wins where bounds overlap. Only
     * direct children are checked, and every edge is inclusive and shifted by translation, e.g.
     * left 0, right 100, translationX 20 accepts x from 20 to 120.
     */
    public View findViewAt(ViewGroup viewGroup, float x, float y) {
        for(int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= (float) child.getLeft() + translationX &&
                    x <= (float) child.getRight() + translationX &&
                    y >= (float) child.getTop() + translationY &&
                    y <= (float) child.getBottom() + translationY) {
                return child;
            }
        }
        return null;
    }

    /**
     * One detector for each registered RecyclerView, so one instance can serve several lists with
     * different listeners.
     */
    public Map<RecyclerView, GestureDetector> detectors;
    public final Context context;

    public RecyclerClickListener(Context context) {
        this.detectors = new HashMap<>();
        this.context = context;
    }

    /**
     * Drops only the detector; this object stays among the RecyclerView's touch listeners, and
     * onInterceptTouchEvent then returns false for it.
     */
    public void unregister(RecyclerView recyclerView) {
        if(null == recyclerView) {
            return;
        }
        detectors.remove(recyclerView);
    }
    public void register(RecyclerView recyclerView, OnItemClickListener itemClickListener) {
        if(null == recyclerView) {
            return;
        }
        // Registering the same RecyclerView again replaces its detector, and
        // addOnItemTouchListener is called again each time.
        GestureDetector gestureDetector = new GestureDetector(context, new TapListener(recyclerView, itemClickListener));
        detectors.put(recyclerView, gestureDetector);

        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Touches from a RecyclerView without a detector are never intercepted.
        GestureDetector gestureDetector = detectors.get(rv);
        if(null != gestureDetector) {
            return gestureDetector.onTouchEvent(e);
        }
        return false;
    }
}
