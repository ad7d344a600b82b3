/*
 * Moves the news pager to the page of the tab checked in the radio group and sets the activity
 * title to that category's label.
 */
package com.mirito.yzrb.ui.news;

import android.widget.RadioGroup;

import com.mirito.yzrb.model2.Newspaper;
import com.mirito.yzrb.util.TabUtils;

class NewsTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NewsFragmentActivity activity;

    NewsTabCheckListener(NewsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tab position maps directly to Newspaper order, matching the page order of
        // NewsPagerAdapter.
        int position = TabUtils.getPosition(group, checkedId);
        Newspaper category = Newspaper.values()[position];
        activity.setTitle("");
        activity.setTitle(category.getLabel());

        // Scrolls smoothly to the checked tab's page.
        activity.viewPager.setCurrentItem(TabUtils.getPosition(activity.radioGroup, checkedId), true);
    }
}
