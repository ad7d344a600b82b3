/*
 * Opens the article viewer when a child row of the grouped news list is tapped. It builds a new
 * ArticleFilter from the tapped group, strips AdView entries from its items, and passes that list,
 * the tapped child position, the category code and the group's channel to ArticleActivity.
 */
package com.mirito.yzrb.ui.news;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.ui.ArticleActivity;

import java.util.Iterator;

class NewsChildClickListener implements ExpandableListView.OnChildClickListener {
    final NewsListFragment fragment;

    NewsChildClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        try {
            ExpandableListAdapter adapter = parent.getExpandableListAdapter();
            ArticleFilter group = (ArticleFilter) adapter.getGroup(groupPosition);
            ArticleFilter filter = new ArticleFilter(group);

            // Ad views are list rows, not articles, so they are removed from the items before they
            // reach the article viewer.
            if (filter.getItems() != null) {
                for (Iterator iterator = filter.getItems().iterator(); iterator.hasNext(); ) {
                    Object item = iterator.next();
                    if (item instanceof AdView) {
                        iterator.remove();
                    }
                }
            }
            ArticleActivity.start(fragment.getActivity(), filter.getItems(), childPosition, fragment.category.getCode(), filter.getChannel());
        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage(), e);
        }
        // Returns true even when an exception was logged, marking the click as handled so the list
        // takes no default action.
        return true;
    }
}
