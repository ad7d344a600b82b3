/*
 * Opens the tapped article in ArticleActivity as a one-item list. The group key comes from the
 * adapter and is then looked up in the fragment's groupedItems, so both must hold the same keys in
 * the same order. Any failure, such as a missing group, is logged. True is returned either way, so
 * the click always counts as handled.
 */
package com.mirito.yzrb.ui.fm;

import android.view.View;
import android.widget.ExpandableListView;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.ui.ArticleActivity;

import java.util.ArrayList;
import java.util.List;

class ArticleClickListener implements ExpandableListView.OnChildClickListener {

    final ArticleListFragment fragment;
    
    ArticleClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        try {
        	// 点击文章新闻和展示文章内容
        	String group = (String) fragment.adapter.getGroup(groupPosition);
            List children = (List) fragment.groupedItems.get(group);
            Section section = (Section) children.get(childPosition);
            ArticleBody article = section.getArticle();
            ArrayList articles = new ArrayList();
            articles.add(article);
            ArticleActivity.start(fragment.getActivity(), articles, 0, null, "最热评论");
        } catch (Exception e) {
        	Logger.error(fragment.tag, e.getMessage(), e);
        }
        return true;
    }

 }
