/*
 * Backs a plain list of ArticleBody rows, each showing a thumbnail, a title and a count of image
 * segments. Rows reuse a ListViewHolder kept in the view tag. Before each load the icon is cleared
 * and tagged with its URL, so ListImageCallback ignores images arriving for a row's earlier
 * article. A null item list shows nothing, and a null entry renders a blank row.
 */
package com.mirito.yzrb.ui.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    private List items = null;
    private Context context;

    public NewsListAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Counts the parts of a "%%"-separated string: "a%%b%%c" gives 3 and null gives 0.
     * String.split drops trailing empty parts, so "a%%" gives 1, and an empty string also gives 1.
     */
    private int countSegments(String text){
        if (text == null) {
            return 0;
        }
        String[] elements = text.split("%%");
        return elements.length;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null? items.size(): 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set; getView handles that with the blank-row branch.
        return items != null? items.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertedView, ViewGroup parent) {
        ListViewHolder holder;
        View v = convertedView;
        // A recycled view without a tag is discarded and a new layout is built.
        if (hasViewHolder(convertedView)) {
            holder = (ListViewHolder)convertedView.getTag();
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.layout_simple_news_list_item, null);
            holder = new ListViewHolder(this);
            holder.icon = (ImageView)v.findViewById(R.id.simple_news_item_icon);
            holder.titleView =(TextView)v.findViewById(R.id.simple_news_item_title);
            holder.countView = (TextView)v.findViewById(R.id.simple_news_item_counts);
            v.setTag(holder);
        }
        // Cleared first so a reused row does not show the previous article's image while the new
        // one loads.
        holder.icon.setImageDrawable(null);
        
        ArticleBody item = (ArticleBody)getItem(position);
        if (item != null) {
            // The icon URL comes from getAudioUrl, while the count below comes from getImageUrl.
            String imgUrl = item.getAudioUrl();
            holder.icon.setTag(imgUrl);
            ImageLoader.load(imgUrl, UrlEncoder.encodeUrlPort18009(imgUrl), new ListImageCallback(this, holder));

            String title = item.getTitle();
            if(title != null){
                holder.titleView.setText(title);
            } else {
                holder.titleView.setText("");
            }
            
            // The badge is shown only for two or more segments: "x%%y" shows 2, while a single
            // segment hides it.
            int count = countSegments(item.getImageUrl());
            if(count > 1){
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText(String.valueOf(count));
            }else{
                holder.countView.setVisibility(View.GONE);
            }
            
        } else {
            // With the tag null, any pending ListImageCallback for this row fails its equality
            // check and leaves the icon empty.
            holder.icon.setTag(null);
            holder.titleView.setText("");
            holder.countView.setVisibility(View.GONE);
        }
        return v;
    }

    private boolean hasViewHolder(View convertedView) {
        return convertedView != null && convertedView.getTag() != null;
    }

}
