/*
 * Keeps the two tab headers in step with the ViewPager by setting the installed tab as selected on
 * page 0 and the not-installed tab on any other page.
 */
package app.clean.apk.ui;

import androidx.viewpager.widget.ViewPager;

import com.galsalia.room.module.clean.apk.ApkCleanActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    
    public final ApkCleanActivity activity;

    public TabPageChangeListener(ApkCleanActivity activity) {
        this.activity = activity;
    }
    
    
    /**
     * Scroll progress is not tracked; only the settled page changes the tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab is selected after each call; any position other than 0, not only 1,
        // selects the not-installed tab.
        if (position == 0) {
            activity.mInstallTabView.applySelectedState(true);
            activity.mNotInstallTabView.applySelectedState(false);
        } else {
            activity.mInstallTabView.applySelectedState(false);
            activity.mNotInstallTabView.applySelectedState(true);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
