/*
 * Opens the tapped article of a loaded topic, in the photo viewer when allowComment is true and in
 * the article screen otherwise, passing the topic's whole list and a null stat key.
 */
package com.mirito.yzrb.ui.livenews;

import android.view.View;
import android.widget.AdapterView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.ui.ArticleActivity;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

    final TopicActivity activity;

    TopicItemClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.topic != null) {
            // Header rows are subtracted so the index addresses topic.getItems(). Taps before a
            // topic has loaded are ignored.
            int index = position - activity.listView.getHeaderViewsCount();
            ArticleBody article = (ArticleBody) activity.topic.getItems().get(index);
            if (article.allowComment()) {
                LiveNewsPhotosActivity.start(activity, activity.topic.getItems(), index, null, activity.getString(R.string.category_label_die));
            } else {
                ArticleActivity.start(activity, activity.topic.getItems(), index, null, activity.getString(R.string.category_label_die));
            }
        }
    }

}
