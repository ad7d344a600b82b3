/*
 * Supplies one news list fragment per news category, in the enum's order.
 */
package com.mirito.yzrb.ui.livenews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mirito.yzrb.model2.NewsCategory;

public class LiveNewsPagerAdapter extends FragmentStatePagerAdapter {

    final LiveNewsFragmentActivity activity;

    public LiveNewsPagerAdapter(LiveNewsFragmentActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int index) {
        NewsCategory category = NewsCategory.values()[index];
        return LiveNewsFragment.newInstance(category);
    }

    @Override
    public int getCount() {
        // The last NewsCategory constant gets no page: six constants give five pages.
        return NewsCategory.values().length - 1;
    }

}
