/*
 * Common base for activities that draws content under a transparent status bar and places a
 * coloured strip of status-bar height over it. onCreate sets up the window first, then inflates
 * the subclass layout and runs ButterKnife binding. It then fills an optional title view, and only
 * after that calls the subclass's initView, so views are bound by the time initView runs.
 * onDestroy releases the binding.
 */
package com.galsalia.room.base.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Optional;
import butterknife.Unbinder;

import com.flash.clean.R;

import app.util.density.DensityUtils;
import com.blankj.utilcode.util.BarUtils;

public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;
    @Nullable
    public TextView mTvTitle;

    public abstract @LayoutRes
    int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = getLayoutId();
        int statusBarColor = getResources().getColor(R.color.colorPrimary);

        Window window = getWindow();
        // This flag is required for setStatusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 沉浸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Keeps only the light-status-bar bit from the existing flags and adds the stable and
            // fullscreen layout flags, so content extends under the status bar.
            int vis = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(
                    vis & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setStatusBarColor(Color.TRANSPARENT);

        // 获取根视图
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        // Reuses a strip tagged earlier instead of adding a second one, and shows it again if it
        // was GONE.
        View mStatusBarView = parent.findViewWithTag("TAG_STATUS_BAR");
        if (mStatusBarView == null) {
            View view = new View(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    BarUtils.getStatusBarHeight()));
            view.setBackgroundColor(statusBarColor);
            view.setTag("TAG_STATUS_BAR");
            parent.addView(view);
        } else {
            if (mStatusBarView.getVisibility() == View.GONE) {
                mStatusBarView.setVisibility(View.VISIBLE);
            }
            mStatusBarView.setBackgroundColor(statusBarColor);
        }

        // A layout id of 0 skips inflation and binding and leaves unbinder null, which onDestroy
        // checks for.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }

        // mTvTitle stays null when the layout has no title view.
        if (mTvTitle != null) {
            mTvTitle.setText(getDefaultTitle());
        }

        initView();
    }

    /**
     * Subclasses override this to supply the text placed in the title view during onCreate.
     */
    public String getDefaultTitle() {
        return DensityUtils.decode("");
    }


    @Override
    public void finish() {
        super.finish();
        // Zero resource ids remove the transition animation when the activity closes.
        overridePendingTransition(0, 0);
    }

    @Optional
    public void onBackBtnClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
