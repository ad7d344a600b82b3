/*
 * When a category tab is checked, sets the title to that category's label, recolors the tabs and
 * moves the pager to the tab's position with animation.
 */
package com.mirito.yzrb.ui.livenews;

import android.widget.RadioGroup;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.NewsCategory;
import com.mirito.yzrb.util.TabUtils;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final LiveNewsFragmentActivity activity;

    TabCheckedChangeListener(LiveNewsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int position = TabUtils.getPosition(group, checkedId);
        // Tab positions index NewsCategory.values() directly, so the tab order must match the enum
        // order.
        NewsCategory category = NewsCategory.values()[position];
        activity.setTitle(category.getLabel());
        activity.updateTabColors();
        Logger.debug(activity.tag, "Check Position: " + TabUtils.getPosition(activity.tabGroup, checkedId));
        Logger.debug(activity.tag, "Position: " + activity.pager.getCurrentItem());
        activity.pager.setCurrentItem(TabUtils.getPosition(activity.tabGroup, checkedId), true);
    }

}
