/*
 * Keeps the three tab buttons in step with the pager. Selecting page 0, 1 or 2 checks the matching
 * tab, any other index is only logged, and scroll callbacks are ignored.
 */
package com.mirito.yzrb.ui.fm;

import android.support.v4.view.ViewPager;

import com.hualong.framework.log.Logger;

class TabPageListener implements ViewPager.OnPageChangeListener {
  final FragmentTabs tabs;
  TabPageListener(FragmentTabs tabs) {
    this.tabs = tabs;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int index) {
    Logger.debug(tabs.tag, ""+index);
    switch (index) {
      case 0:
        tabs.firstTab.setChecked(true);
        break;
      case 1:
        tabs.secondTab.setChecked(true);
        break;
      case 2:
        tabs.thirdTab.setChecked(true);
        break;
    }
  }

}
