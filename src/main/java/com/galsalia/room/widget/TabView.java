/*
 * A tab that inflates layout_tab into itself and lets callers set its title and selected look.
 * Selected shows the indicator with white text; unselected hides the indicator and uses light gray
 * text.
 */
package com.galsalia.room.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flash.clean.R;

public class TabView extends FrameLayout {
    public View indicator;
    public TextView titleView;

    public TabView(@NonNull Context context) {
       this(context,null);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated views as children of this FrameLayout, which is why
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, this, true);
        indicator = findViewById(R.id.layout_tab_view_indicator);
        titleView = findViewById(R.id.layout_tab_tv_title);
    }

    public void applySelectedState(boolean selected) {
        if (selected) {
            indicator.setVisibility(VISIBLE);
            titleView.setTextColor(Color.WHITE);
        }else {
            // INVISIBLE keeps the indicator's space, so the title does not shift between states.
            indicator.setVisibility(INVISIBLE);
            titleView.setTextColor(Color.LTGRAY);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
