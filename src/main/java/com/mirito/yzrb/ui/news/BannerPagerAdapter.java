/*
 * Builds one freshly inflated page per banner article for a ViewPager, filling video and photo
 * tags, the title and an asynchronously loaded thumbnail. Items and the click listener are set
 * from outside. The per-page helpers, BannerImageCallback and BannerClickListener, read them
 * through package-visible fields. Pages are not recycled: destroyItem removes the view and
 * getItemPosition reports POSITION_NONE, so each instantiateItem call starts from a new layout.
 */
package com.mirito.yzrb.ui.news;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter{
    
    private Context context;
    /**
     * Raw list whose entries are cast to ArticleBody; null means zero pages, per getCount.
     */
    List items = null;
    /**
     * Left null until setListener is called; BannerClickListener then skips the callback.
     */
    BannerItemClickCallback listener = null;
    
    public BannerPagerAdapter(Context context){
        this.context = context;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ArticleBody item = null;
        
        View bannerView = View.inflate(context, R.layout.layout_banner_item, null);
        
        ImageView videoTag = (ImageView)bannerView.findViewById(R.id.news_tag_video);
        ImageView photoTag = (ImageView)bannerView.findViewById(R.id.news_tag_photo);
        ImageView thumbImg = (ImageView)bannerView.findViewById(R.id.simple_banner_item_icon);
        ProgressBar progress = (ProgressBar)bannerView.findViewById(R.id.simple_banner_item_icon_progress);
        TextView titleView = (TextView)bannerView.findViewById(R.id.simple_banner_item_title);
        
        // With no items the empty layout is still added and returned, but it gets no click
        // handler.
        if(items != null){
            item = (ArticleBody)items.get(position);
        }
        if(item != null){
            if(item.hasVideo()){
                videoTag.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the tag's space in the layout, so the title
                // does not shift between pages.
                videoTag.setVisibility(View.INVISIBLE);
            }
            if(item.hasImage()){
                photoTag.setVisibility(View.VISIBLE);
            }else{
                photoTag.setVisibility(View.INVISIBLE);
            }
            titleView.setText(item.getTitle());
            
            // The thumbnail address comes from getAudioUrl. It is given to the loader both as is
            // and after encodeUrlPort18009.
            String imgUrl =  item.getAudioUrl();
            ImageLoader.load(imgUrl, UrlEncoder.encodeUrlPort18009(imgUrl), 
                    new BannerImageCallback(this, progress, thumbImg));
            
            // Each page gets its own listener holding this page's position.
            bannerView.setOnClickListener(new BannerClickListener(this, position));
        }
        // The pager expects instantiateItem to add the view itself. The returned view is the key
        // that isViewFromObject matches and destroyItem removes.
        container.addView(bannerView);
        return bannerView;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
    
    public void setListener(BannerItemClickCallback listener){
        this.listener = listener;
    }

    public void setItems(List list) {
        this.items = list;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return items != null? items.size() : 0;
    }

    /** Pages are rebuilt after setItems, so another day's banner shows its own articles. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
