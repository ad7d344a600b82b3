/*
 * Opens the article behind the tapped banner page and picks the screen from the article's flags: a
 * topic screen when hasVideo is true, the photo viewer when allowComment is true, and the article
 * screen otherwise.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.Intent;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.ui.ArticleActivity;

class CurrentItemClickListener implements AdClickListener {

    final LiveNewsFragment fragment;

    CurrentItemClickListener(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClick(View view) {
        try {
            int position = fragment.bannerPager.getCurrentItem();
            // The pager position indexes pendingItems directly. An index beyond it, such as the
            // appended ad page, throws and is logged by the catch below.
            ArticleBody item = (ArticleBody) fragment.pendingItems.get(position);
            if (item.hasVideo()) {
                Intent intent = new Intent(fragment.getActivity(), TopicActivity.class);
                // The article's comment count is sent under EXTRA_TOPIC_ID.
                intent.putExtra("EXTRA_TOPIC_ID", item.getCommentCount());
                fragment.startActivity(intent);
            } else if (item.allowComment()) {
                LiveNewsPhotosActivity.start(fragment.getActivity(), fragment.pendingItems, position,
                        fragment.category.getStatKey(), fragment.category.getLabel());
            } else {
                ArticleActivity.start(fragment.getActivity(), fragment.pendingItems, position,
                        fragment.category.getStatKey(), fragment.category.getLabel());
            }
        } catch (Exception e) {
            Logger.error(fragment.tag, "", e);
        }
    }

}
