/*
 * Adapts a mixed list of ArticleBody items and AdView objects to the news ListView. An ad is shown
 * as its own view, and an article as a recycled row with title, reporter line, trimmed summary,
 * optional thumbnail and a marker icon. Thumbnails load asynchronously through ImageLoader and
 * ItemIconCallback, which compares the URL tag set here to skip rows recycled meanwhile.
 * countArticlesBefore maps an adapter position back to an article index for click handling.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setItems or getItems is called, and getCount then reports 0.
     */
    private List items = null;

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts ArticleBody entries in positions 0 to position-1 and skips ads: [article, ad,
     * article] with position 3 gives 2. A null list gives 0.
     */
    public int countArticlesBefore(int position) {
        int count = 0;
        if (items != null) {
            for (int i = 0; i < position; i++) {
                if (items.get(i) instanceof ArticleBody) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Creates an empty list on first use, so callers can add items even before setItems.
     */
    public List getItems() {
        if (items == null) {
            items = new ArrayList();
        }

        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per ItemType constant, so ListView keeps ad views and article rows in
        // separate recycle pools.
        return ItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof AdView) {
            return ItemType.Type_Advertisement.ordinal();
        } else {
            return ItemType.Type_Article.ordinal();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == ItemType.Type_Advertisement.ordinal()) {
            // The AdView object itself is the row view, and convertView is never reused for ads.
            return (AdView) getItem(position);
        }

        ViewHolder holder = null;
        // A convertView without a holder tag is inflated afresh.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.livenews_list_item, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.livenews_list_item_title);
            holder.summaryView = (TextView) convertView.findViewById(R.id.livenews_list_item_summary);
            holder.timeView = (TextView) convertView.findViewById(R.id.livenews_list_item_time);
            holder.thumbnailContainer = (RelativeLayout) convertView
                    .findViewById(R.id.livenews_list_item_thumbnail_container);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.livenews_list_item_thumbnail);
            holder.topicIcon = (ImageView) convertView.findViewById(R.id.livenews_list_item_topic_icon);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.livenews_list_item_video_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ArticleBody article = (ArticleBody) getItem(position);

        String thumbnailUrl = null;
        if (article != null) {
            // The thumbnail URL comes from getAudioUrl, the reporter line from getReporter and the
            // summary from getEditor.
            thumbnailUrl = article.getAudioUrl();
            holder.titleView.setText(Html.fromHtml(article.getTitle() != null ? article.getTitle() : ""));

            String reporter = article.getReporter();
            // Empty, "0" and "-1" reporter values leave the line blank.
            if (StringUtils.isEmpty(reporter) || reporter.equals("0") || reporter.equals("-1")) {
                holder.timeView.setText("");
            } else {
                holder.timeView.setText(context.getString(R.string.article_reporter, reporter));
            }

            String summary = article.getEditor();
            if (summary == null) {
                summary = "";
            }
            // Newlines, tabs and ideographic spaces (U+3000) are stripped before the length is
            // measured.
            summary = summary.replaceAll("\n", "");
            summary = summary.replaceAll("\t", "");
            summary = summary.replaceAll("\u3000", "");

            // Rows with a thumbnail and rows without one take their maximum summary length from
            // different integer resources.
            int maxLength = 0;
            if (StringUtils.isNotEmpty(thumbnailUrl)) {
                maxLength = context.getResources().getInteger(R.integer.summary_maxlength_thumbnail);
            } else {
                maxLength = context.getResources().getInteger(R.integer.summary_maxlength_dot);
            }
            // With a maximum of 30, a 45-character summary keeps its first 30 characters and gains
            // an ellipsis.
            if (summary.length() > maxLength) {
                summary = summary.substring(0, maxLength) + "…";
            }

            holder.summaryView.setText(summary);
        }

        // Clearing first keeps a recycled row from showing the previous article's image until the
        // new one arrives.
        holder.thumbnailView.setImageDrawable(null);
        if (StringUtils.isNotEmpty(thumbnailUrl)) {
            holder.thumbnailContainer.setVisibility(View.VISIBLE);
            // Only the first of several "%%"-separated image URLs is shown
            if (thumbnailUrl.contains("%%")) {
                thumbnailUrl = thumbnailUrl.split("%%")[0];

                Logger.debug("======icon=====", thumbnailUrl);

            }
            // The tag records which URL this row now waits for, and ItemIconCallback compares it
            // with the loaded key.
            holder.thumbnailView.setTag(thumbnailUrl);
            ImageLoader.load(thumbnailUrl, UrlEncoder.encodeUrlPort18009(thumbnailUrl), new ItemIconCallback(this, holder));
        } else {
            holder.thumbnailContainer.setVisibility(View.GONE);
        }

        // hasVideo shows the topic icon. Otherwise hasImage shows the video icon, so the two never
        // show together.
        if (article.hasVideo()) {
            holder.topicIcon.setVisibility(View.VISIBLE);
            holder.videoIcon.setVisibility(View.GONE);
        } else {
            holder.topicIcon.setVisibility(View.GONE);
            if (article.hasImage()) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
