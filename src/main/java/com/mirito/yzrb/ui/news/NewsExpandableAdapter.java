/*
 * Feeds an ExpandableListView whose groups are ArticleFilter objects and whose children are those
 * filters' items, either ArticleBody rows or AdView rows. Group headers show sort order and
 * channel. Child rows show the title, a trimmed editor text, an optional picture count looked up
 * in subItemCounts, and a thumbnail loaded asynchronously. Rows are reused through view holders
 * kept in view tags. The image view is also tagged with its URL, so ChildImageCallback can discard
 * images that arrive for a row's earlier article.
 */
package com.mirito.yzrb.ui.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsExpandableAdapter extends BaseExpandableListAdapter {
    
    public final String TAG = getClass().getSimpleName();

    /**
     * Set to a non-null list by the constructors, but setGroups can store null, which
     * getGroupCount treats as no groups.
     */
    private List groups = null;
    /**
     * Maps an article's encoded content to its picture-count text; when null, every row takes the
     * no-count path.
     */
    private HashMap subItemCounts;
    private Context context;

    public NewsExpandableAdapter(Context context) {
        this(context, null);
    }
    
    public NewsExpandableAdapter(Context context, List items) {
        this.context = context;
        if (items == null) {
            this.groups = new ArrayList();
        } else {
            this.groups = items;
        }
    }

    public void setSubItemCounts(HashMap subItemCounts) {
        this.subItemCounts = subItemCounts;
    }

    public void setGroups(List items) {
        this.groups = items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no bounds or null check, so the group must exist and its item list must be
        // non-null.
        return ((ArticleFilter) this.groups.get(groupPosition)).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object child = getChild(groupPosition, childPosition);
        View convertedView = convertView;

        // An AdView child is itself the row view and is returned as is, bypassing holder reuse.
        if (child instanceof AdView) {
            return (AdView)child;
        }

        ChildViewHolder holder;
        // A recycled view is reused only when it carries a tag; otherwise a new layout and holder
        // are built and linked.
        if (hasViewHolder(convertView)) {
            holder = (ChildViewHolder) convertView.getTag();
        } else {
            convertedView = LayoutInflater.from(context).inflate(R.layout.layout_list_notify_item, null);
            holder = new ChildViewHolder(this);
            holder.titleView = (TextView) convertedView.findViewById(R.id.news_title);
            holder.contentView = (TextView) convertedView.findViewById(R.id.news_summary);
            holder.countView = (TextView) convertedView.findViewById(R.id.news_pic_counts);
            holder.imageView = (ImageView) convertedView.findViewById(R.id.news_pic);
            holder.imageContainer = (RelativeLayout) convertedView.findViewById(R.id.news_pic_container);
            convertedView.setTag(holder);
        }

        // Any child that is not an AdView must be an ArticleBody, or this cast fails.
        ArticleBody item = (ArticleBody)getChild(groupPosition, childPosition);
        holder.titleView.setText(item.getTitle());

        String summary = "";
        if (StringUtils.isNotEmpty(item.getEditor())) {
            summary = item.getEditor();
        }
        
        // Defaults to "0", so a missing entry or a null map takes the empty-text branch below.
        String countText = "0";
        if(subItemCounts != null && subItemCounts.containsKey(item.getEncodedContent())){
            countText = (String)subItemCounts.get(item.getEncodedContent());
        }
        
        int contentLen = context.getResources().getInteger(R.integer.sum_length);
        // Both "0" and "-1" hide the count; any other value, such as "5", is formatted through the
        // pic_counts string.
        if(countText.equals("0") || countText.equals("-1")){
            holder.countView.setText("");
        }else{
            holder.countView.setText(context.getString(R.string.pic_counts, countText));
        }
        
        // Clears the previous article's image first, so a reused row does not show it while the
        // new image loads.
        holder.imageView.setImageDrawable(null);
        String imgUrl = item.getAudioUrl();
        // The tag is set even for an empty URL; ChildImageCallback compares against it before
        // applying a drawable.
        holder.imageView.setTag(imgUrl);
        if (imgUrl == null || imgUrl.length() == 0) {
            holder.imageContainer.setVisibility(View.GONE);
        } else {
            // Rows with a picture use the sum_length_with_imgs limit instead of sum_length for the
            // summary.
            contentLen = context.getResources().getInteger(R.integer.sum_length_with_imgs);
            holder.imageContainer.setVisibility(View.VISIBLE);
            ImageLoader.load(imgUrl, UrlEncoder.encodeUrlPort18009(imgUrl), new ChildImageCallback(this, holder));
        }

        
        // The cut keeps contentLen - 1 characters: with a limit of 40, a 50-character summary
        // keeps its first 39.
        if (summary.length() > contentLen) {
            summary = summary.substring(0, contentLen - 1) + "";
        }
        // Line breaks become spaces so the summary reads as one line.
        holder.contentView.setText(summary.replace("\n", " "));
        return convertedView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List list = ((ArticleFilter) groups.get(groupPosition)).getItems();
        // A group whose item list is null counts as having no children.
        return list != null? list.size(): 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups != null? groups.size(): 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        View convertedView = convertView;
        // Any non-null convertView is reused as a header without checking its tag type.
        if (convertedView == null) {
            convertedView = LayoutInflater.from(context).inflate(R.layout.layout_list_notify_item_header, null);
            holder = new GroupViewHolder(this);
            holder.titleView = (TextView) convertedView.findViewById(R.id.group_title);
            convertedView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertedView.getTag();
        }

        ArticleFilter item = (ArticleFilter) groups.get(groupPosition);
        String text = item.getSortOrder() + " " +item.getChannel();
        holder.titleView.setText(text);
        return convertedView;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions, so they do not follow items when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private boolean hasViewHolder(View convertView) {
        return convertView != null && convertView.getTag() != null;
    }

}
