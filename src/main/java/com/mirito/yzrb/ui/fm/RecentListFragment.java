/*
 * Recent-play list: each page load sets the category label, then fetches by section cursor alone.
 * An ApiException is logged and the page comes back null.
 */
package com.mirito.yzrb.ui.fm;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.NewsDataSource;
import com.mirito.yzrb.parser.ApiException;

import java.util.List;

public class RecentListFragment extends BaseListFragment {
  
  @Override
  public List loadItems(String sectionId) {
    List items = null;
    setCategory(getString(R.string.category_recent_play));
    try {
      items = NewsDataSource.loadRecentList(sectionId);
    } catch (ApiException e) {
      Logger.error(getClass().getSimpleName(), e.getMessage(), e);
    }
    return items;
  }

}
