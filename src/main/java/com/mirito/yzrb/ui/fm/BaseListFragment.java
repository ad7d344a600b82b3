/*
 * Base for list screens that page through sections. The first page is requested with the cursor
 * "0", and each later page with the id of the last loaded Section; subclasses do the actual fetch
 * in loadItems. One ArticleAdapter is created on first use and reused, with isSelectable setting
 * detail display and isSearchable setting HTML display.
 */
package com.mirito.yzrb.ui.fm;

import android.widget.ArrayAdapter;

import com.hualong.framework.view.RefreshListFragment;
import com.mirito.yzrb.model2.Section;

import java.util.List;

public abstract class BaseListFragment extends RefreshListFragment {

  private ArticleAdapter adapter;
  String category;
  
  @Override
  public List loadFirstPage() {
    return loadItems("0");
  }
  
  @Override
  public List loadNextPage() {
    // Stays null when there is no last item, which signals that there is no further page.
    List items = null;
    Section section = (Section) getLastItem();
    if (section != null) {
      items = loadItems(section.getId());
    }
    return items;
  }
  
  public abstract List loadItems(String sectionId);
  
  @Override
  public ArrayAdapter createAdapter() {
    if (adapter == null) {
      adapter = new ArticleAdapter(getActivity());
      adapter.setShowDetail(isSelectable());
      adapter.setShowHtml(isSearchable());
    }
    return adapter;
  }
  
  @Override
  public void setupListView() {
    getListView().setDivider(null);
    getListView().setOnItemClickListener(new ArticleItemClickListener(this));
  }
  
  public boolean isSelectable() {
    return false;
  }
  
  public boolean isSearchable() {
    return true;
  }
  
  public void setCategory(String category) {
    this.category = category;
  }
}
