/*
 * Opens a tapped list entry in ArticleActivity as a one-item list at position 0 with the
 * fragment's category, but only when the Section's article has non-empty encoded content. Any
 * exception, such as one from a row whose item is not a Section, is logged under the fragment's
 * tag and is not passed on to the list.
 */
package com.mirito.yzrb.ui.fm;

import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.ui.ArticleActivity;

import java.util.ArrayList;
import java.util.List;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
  final BaseListFragment fragment;

  ArticleItemClickListener(BaseListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    try {
      Section section = (Section) parent.getItemAtPosition(position);
      ArticleBody item = section.getArticle();
      if (!StringUtils.isEmpty(item.getEncodedContent())) {
        List items = new ArrayList();
        items.add(item);
        ArticleActivity.start(fragment.getActivity(), items, 0, null, fragment.category);
      }
    } catch (Exception e) {
      Logger.error(fragment.tag, e.getMessage(), e);
    }
  }
}
