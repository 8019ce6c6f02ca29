/*
 * Links sibling views in a CoordinatorLayout to the view with id main_layout_top_panel and moves
 * or tints them as that panel's height changes. layoutDependsOn stores the panel in panelRef, and
 * onLayoutChild later reads it to place children by their index in the parent.
 * onDependentViewChanged and onLayoutChild both turn the panel's current height into a ratio
 * between the min and max height dimensions. panelRef is set only in layoutDependsOn, so that call
 * has to come before onLayoutChild.
 */
package com.galsalia.room.module.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.flash.clean.R;

import java.lang.ref.WeakReference;

public class TopAnimBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Held weakly so this behavior does not keep the panel view alive; written in layoutDependsOn
     * and read in onLayoutChild.
     */
    public WeakReference<View> panelRef;

    public TopAnimBehavior() {
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in an XML
     * layout_behavior attribute.
     */
    public TopAnimBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (dependency.getId() == R.id.main_layout_top_panel) {
            panelRef = new WeakReference<>(dependency);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        Resources resources = parent.getResources();
        float maxHeight = resources.getDimension(R.dimen.top_anim_panel_max_height);
        float minHeight = resources.getDimension(R.dimen.top_anim_panel_min_height);
        float dependencyHeight = dependency.getHeight();
        // The ratio is 1 at max height and 0 at min height; with max 300, min 100 and a panel 200
        // high, it is 0.5.
        float ratio = (dependencyHeight - minHeight) / (maxHeight - minHeight);
        int index = parent.indexOfChild(child);
        // Only the child at index 2 gets the overlay. Its alpha 0.3*(1-ratio) runs from 0 at full
        // height to 0.3 at min height, so it darkens as the panel shrinks.
        if (index == 2) {
            int background;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                // The float overload of Color.argb exists only from API 26.
                background = Color.argb(0.3f*(1-ratio),0,0,0);
            }else {
                // Older APIs need an int alpha. At ratio 0.5 this gives (int)(0.15 * 255) = 38.
                int alpha = (int)(0.3f*(1-ratio)*255);
                background = Color.argb(alpha,0,0,0);
            }
            child.setBackgroundColor(background);
            return true;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        //根据顶部面板的高度重新布局三个部分的位置
        int childIndex = parent.indexOfChild(child);
        // get() is null once the panel has been collected; returning false lets CoordinatorLayout
        // lay the child out itself.
        View dependency = panelRef.get();
        if (dependency == null) {
            return false;
        } else {
            boolean layout = false;
            // Children 1 and 2 fill everything below the panel, with their top edge at the panel's
            // current height.
            if (childIndex == 1) {
                child.layout(0, dependency.getHeight(), parent.getWidth(), parent.getHeight());
                layout = true;
            } else if (childIndex == 2) {
                child.layout(0, dependency.getHeight(), parent.getWidth(), parent.getHeight());
                layout = true;
            } else if (childIndex == 3) {
                Resources resources = parent.getResources();
                float maxHeight = resources.getDimension(R.dimen.top_anim_panel_max_height);
                float minHeight = resources.getDimension(R.dimen.top_anim_panel_min_height);
                float dependencyHeight = dependency.getHeight();
                // This ratio runs the other way: 0 at max height and 1 at min height. With parent
                // 1000, max 300 and min 100, a panel at 300 gives top 1000, below the screen, and
                // a panel at 100 gives dy 900 and top 100, just under the collapsed panel.
                float ratio = (maxHeight - dependencyHeight) / (maxHeight - minHeight);
                float dy = ratio * (parent.getHeight() - minHeight);
                int top = (int) (parent.getHeight() - dy);
                child.layout(0, top, parent.getWidth(), parent.getHeight());
                // Stores the height that layout() just gave the child in its layout params, so
                // later measure passes use the same height.
                child.getLayoutParams().height = child.getHeight();
                layout = true;
            }
            return layout;
        }
    }
}
