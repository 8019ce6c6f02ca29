/*
 * Pager adapter that serves pages from the fragments list, which callers assign directly; a null
 * list yields zero pages.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.BaseFragment;
import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;

    public FragmentTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        } else {
            return fragments.size();
        }
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks only for positions below getCount, so the list is non-null here.
        return fragments.get(i);
    }

}
