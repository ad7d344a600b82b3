/*
 * Keeps the horizontal tab strip in step with the category pager. On each page change it checks
 * the tab at that position and scrolls the strip just far enough to bring that tab into view.
 * Checking the tab fires TabCheckedChangeListener when the selection changes, and that listener
 * sets the pager to the same position.
 */
package com.mirito.yzrb.ui.livenews;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.util.TabUtils;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final LiveNewsFragmentActivity activity;

    TabPageChangeListener(LiveNewsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            RadioButton checkedButton = TabUtils.getButtonAt(activity.tabGroup, position);
            if (checkedButton != null) {
                Logger.debug(
                        activity.tag,
                        String.format("x: %s, y: %s", activity.tabScroll.getScrollX(),
                                activity.tabScroll.getScrollY()));
                Logger.debug(activity.tag, "x: " + checkedButton.getLeft());
                int screenWidth = MyApplication.getDisplayMetrics().widthPixels;
                int scrollX = activity.tabScroll.getScrollX();
                // Scroll the tab strip so that the selected tab is fully visible
                if (checkedButton.getLeft() < scrollX) {
                    activity.tabScroll.scrollTo(checkedButton.getLeft(), 0);
                } else if (checkedButton.getRight() > scrollX + screenWidth) {
                    activity.tabScroll.scrollTo(checkedButton.getRight() - screenWidth, 0);
                }
                activity.tabGroup.check(checkedButton.getId());
            }
        } catch (Exception e) {
            // Exceptions are only logged, and the page change itself still takes effect.
            Logger.error(activity.tag, "", e);
        }
    }

    @Override
    public void onPageScrolled(int position, float percent, int offset) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
