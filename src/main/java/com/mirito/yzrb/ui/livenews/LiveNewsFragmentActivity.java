/*
 * Tabbed live-news screen where a RadioGroup tab bar and a pager are linked through two listeners.
 * initViews binds the views, installs the adapter and listeners, then checks the first tab and
 * shows page 0. updateTabColors gives the checked tab the dark text color and every other tab the
 * light one.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model.SuperViewPager;
import com.mirito.yzrb.ui.BaseTitleActivity;
import com.mirito.yzrb.util.TabUtils;

public class LiveNewsFragmentActivity extends BaseTitleActivity {

  final String tag = getClass().getSimpleName();
  HorizontalScrollView tabScroll;
  RadioGroup tabGroup;
  SuperViewPager pager;
  private LiveNewsPagerAdapter adapter;

  private void initViews() {
    tabScroll = (HorizontalScrollView) findViewById(R.id.lifenews_tabbar_container);
    tabGroup = (RadioGroup) findViewById(R.id.lifenews_tabbar);
    pager = (SuperViewPager) findViewById(R.id.pager);

    adapter = new LiveNewsPagerAdapter(this, getSupportFragmentManager());
    pager.setAdapter(adapter);
    pager.setOnPageChangeListener(pageListener);
    tabGroup.setOnCheckedChangeListener(tabListener);
    // The listeners are installed before this check, so the initial selection reaches tabListener.
    tabGroup.check(TabUtils.getButtonAt(tabGroup, 0).getId());
    pager.setCurrentItem(0);
  }

  /**
   * Field initializers run at construction, before onCreate, so both listeners already exist when
   * initViews installs them.
   */
  RadioGroup.OnCheckedChangeListener tabListener = new TabCheckedChangeListener(this);

  ViewPager.OnPageChangeListener pageListener = new TabPageChangeListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_livenews_tabs);
    initViews();
  }

  /**
   * Update tab color according to checked button
   */
  final void updateTabColors() {
    // Does nothing until initViews has bound the group.
    if (tabGroup != null) {
      int childCount = tabGroup.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = tabGroup.getChildAt(i);
        // Read on each pass; children that are not RadioButtons keep their color.
        int checkId = tabGroup.getCheckedRadioButtonId();
        if (child instanceof RadioButton) {
          if (child.getId() == checkId) {
            ((RadioButton) child).setTextColor(getResources().getColor(
                R.color.tab_text_dark));
          } else {
            ((RadioButton) child).setTextColor(getResources().getColor(
                R.color.tab_text_light));
          }
        }
      }
    }
  }
}
