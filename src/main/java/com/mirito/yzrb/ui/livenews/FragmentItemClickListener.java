/*
 * Opens the tapped row of the news list in a topic screen, the photo viewer or the article screen,
 * chosen by the same flags as the banner. The list view has header rows and the adapter mixes ads
 * among articles, so the tapped position is converted to an index into the fragment's article-only
 * newsItems before it is passed on.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.ui.ArticleActivity;

class FragmentItemClickListener implements AdapterView.OnItemClickListener {

    final LiveNewsFragment fragment;

    FragmentItemClickListener(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            ArticleBody item = (ArticleBody) parent.getItemAtPosition(position);
            if (item.hasVideo()) {
                Intent intent = new Intent(fragment.getActivity(), TopicActivity.class);
                intent.putExtra("EXTRA_TOPIC_ID", item.getCommentCount());
                fragment.startActivity(intent);
            } else {
                // Example: one header view and an ad at adapter index 2 turn list position 5 into
                // adapter index 4, and countArticlesBefore(4) returns 3, the article's index in
                // newsItems.
                int actualPosition = position - fragment.listView.getHeaderViewsCount();
                actualPosition = fragment.adapter.countArticlesBefore(actualPosition);
                if (item.allowComment()) {
                    LiveNewsPhotosActivity.start(fragment.getActivity(), fragment.newsItems, actualPosition,
                            fragment.category.getStatKey(), fragment.category.getLabel());
                } else {
                    ArticleActivity.start(fragment.getActivity(), fragment.newsItems, actualPosition,
                            fragment.category.getStatKey(), fragment.category.getLabel());
                }
            }
        } catch (Exception e) {
            // An ad row fails the ArticleBody cast, and the exception is only logged.
            Logger.error(fragment.tag, e.getMessage(), e);
        }
    }

}
