/*
 * Builds pages for the banner ViewPager from a mixed list. AdView entries are shown as they are;
 * every other entry is treated as an ArticleBody and rendered from a layout. Each returned page is
 * also the pager's key object, which is why isViewFromObject compares identity and destroyItem
 * removes the object directly. Clicks on article pages go through BannerClickListener to the
 * registered AdClickListener.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

  private Context context;
  private List items = null;

  AdClickListener clickListener = null;

  public BannerPagerAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getCount() {
    return (items != null) ? items.size() : 0;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // A null entry still gets a blank article page, with no image load.
    Object item = (items != null) ? items.get(position) : null;
    View page = null;
    if (item instanceof AdView) {
      // The ad view is added as it is and gets no banner click listener.
      page = (AdView) item;
      container.addView(page);
    } else {
      ArticleBody article = (ArticleBody) item;
      page = View.inflate(context, R.layout.pager_item_livenews_top, null);
      ImageView viewIcon = (ImageView) page.findViewById(R.id.view_icon);
      ImageView imageIcon = (ImageView) page.findViewById(R.id.image_icon);
      ImageView image = (ImageView) page.findViewById(R.id.image);
      ProgressBar progress = (ProgressBar) page.findViewById(R.id.progress);
      TextView title = (TextView) page.findViewById(R.id.item_title);

      if (article != null) {
        if (article.hasVideo()) {
          viewIcon.setVisibility(View.VISIBLE);
        } else {
          viewIcon.setVisibility(View.INVISIBLE);
        }
        
        if (article.hasImage()) {
          imageIcon.setVisibility(View.VISIBLE);
        } else {
          imageIcon.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(article.getTitle())) {
          title.setVisibility(View.GONE);
        } else {
          title.setText(Html.fromHtml(article.getTitle()));
          title.setVisibility(View.VISIBLE);
        }
        // The article's audio URL field supplies the image address, which is passed to the loader
        // both raw and through UrlEncoder.
        String srcUrl = article.getAudioUrl();
        String encodedUrl = UrlEncoder.encodeUrlPort18009(srcUrl);
        ImageLoader.loadImage(srcUrl , encodedUrl , new BannerImageCallback(this, progress, image));
      }

      // Set even when the article is null, so every non-ad page reports clicks.
      page.setOnClickListener(new BannerClickListener(this));
      container.addView(page);
    }

    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  public void setOnAdClickListener(AdClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setItems(List items) {
    this.items = items;
  }

  public List getItems() {
    // Created on demand so callers can add entries before setItems; the pager then reads this same
    // list.
    if (this.items == null) {
      this.items = new ArrayList();
    }
    return this.items;
  }
}
