/*
 * Supplies one NewsListFragment per Newspaper value to a ViewPager, with page position equal to
 * the value's declaration order, and reuses fragments it has already built.
 */
package com.mirito.yzrb.ui.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirito.yzrb.model2.Newspaper;

import java.util.HashMap;
import java.util.Map;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by boxed Integer position, holding each fragment this adapter created so a position
     * gets one instance.
     */
    public Map fragmentCache = new HashMap();

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes Newspaper.values() directly, so it must lie below getCount.
        Newspaper category = Newspaper.values()[position];
        Fragment fragment = null;
        if (fragmentCache.containsKey(position)) {
            fragment = (Fragment) fragmentCache.get(position);
        }
        if (fragment == null) {
            fragment = NewsListFragment.newInstance(category);
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return Newspaper.values().length;
    }

    @Override
    public long getItemId(int position) {
        Newspaper category = Newspaper.values()[position];
        // The ordinal equals the position here; FragmentPagerAdapter uses this id to tag and find
        // a page's fragment.
        return category.ordinal();
    }
}
