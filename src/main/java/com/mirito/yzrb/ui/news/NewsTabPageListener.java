/*
 * Checks the radio button for the page the pager has selected, the reverse direction of
 * NewsTabCheckListener, so swiping and tapping tabs keep each other in step. Scroll progress and
 * scroll state are ignored.
 */
package com.mirito.yzrb.ui.news;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.util.TabUtils;

class NewsTabPageListener implements ViewPager.OnPageChangeListener {
    final NewsFragmentActivity activity;

    NewsTabPageListener(NewsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            RadioButton button = TabUtils.getButtonAt(activity.radioGroup, position);
            // With no button at that position the tabs stay unchanged; any exception is only
            // logged.
            if (button != null) {
                activity.radioGroup.check(button.getId());
            }
        } catch (Exception e) {
            Logger.error(activity.tag, "", e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
