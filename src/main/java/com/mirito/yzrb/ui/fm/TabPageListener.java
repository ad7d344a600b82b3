package com.mirito.yzrb.ui.fm;

import android.support.v4.view.bm;

import com.hualong.framework.log.Logger;

class TabPageListener implements bm {
  final FragmentTabs tabs;
  TabPageListener(FragmentTabs tabbar) {
    this.tabs = tabbar;
  }

  @Override
  public void b(int state) {
  }
  
  @Override
  public void a(int arg0, float arg1, int arg2) {
  }

  @Override
  public void a(int index) {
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
