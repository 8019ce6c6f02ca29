/*
 * Hosts MainFragment as the only screen, supplies its layout and a ScanPresenter, and routes back
 * presses to the fragment first. initView puts the window in fullscreen and undoes status-bar
 * spacing that tagged views on the decor view may carry.
 */
package com.galsalia.room.module.main;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.flash.clean.R;

import app.core.task.MvpFragment;
import app.core.task.SingleFragmentActivity;
import app.clean.ui.ScanPresenter;

import com.blankj.utilcode.util.BarUtils;

public class MainActivity extends SingleFragmentActivity<MainFragment, ScanPresenter> {

    @Override
    public MainFragment createFragment() {
        return new MainFragment();
    }

    @Override
    public void initView() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBarView = decorView.findViewWithTag("TAG_STATUS_BAR");
        if (null != statusBarView) {
            statusBarView.setVisibility(View.GONE);
        }
        View offsetView = decorView.findViewWithTag("TAG_OFFSET");
        // Tag key -123 holds a Boolean; the status-bar height comes off the top margin only while
        // it is true (e.g. 72 px minus 24 px gives 48 px), and setting it to false keeps a second
        // call from subtracting again.
        if (null != offsetView && offsetView.getTag(-123) != null && (boolean) offsetView.getTag(-123)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin - BarUtils.getStatusBarHeight(),
                    lp.rightMargin, lp.bottomMargin);
            offsetView.setTag(-123, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_act;
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(getContainerId());
        boolean handled = false;
        // Only an MvpFragment can consume the press; any other fragment, or an empty container,
        // falls through to the default below.
        if (f instanceof MvpFragment) {
            handled = ((MvpFragment) f).onBackPressed();
        }
        if (!handled) {
            // Sends the task to the background instead of finishing, so the activity and its state
            // stay alive.
            moveTaskToBack(true);
        }
    }

    // 返回一个Presenter子类对象.
    @Override
    public ScanPresenter createPresenter() {
            return new ScanPresenter();
    }
}
