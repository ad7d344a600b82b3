/*
 * Full-screen photo viewer for one article picked from a list. start packs the list, channel,
 * category and index into the intent. onCreate binds the views first, then loadData unpacks the
 * extras, picks the article, splits its image string into URLs for the gallery, and fills the
 * title, counter and text. The view mode and favorite icon depend on whether the channel is the
 * video channel. share loads the current image and hands a prepared share intent to
 * ShareImageCallback.
 */
package com.mirito.yzrb.ui.livenews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.hualong.framework.view.ToastUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model.ImageGallery;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.ui.ShareActivity;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveNewsPhotosActivity extends Activity {
  private ImageGallery gallery;
  private ProgressBar progressBar;
  private TextView titleView;
  TextView pageIndicator;
  private TextView contentView;
  private ImageButton prevButton;
  private ImageButton nextButton;
  private ImageButton shareButton;
  ImageButton favoriteButton;
  private RelativeLayout bottomBar;

  TextView summaryView;

  private String category;
  private List items;
  private ArticleFilter page;

  private final String tag = getClass().getSimpleName();
  List imageUrls = null;
  private PhotoGalleryAdapter galleryAdapter = null;
  /**
   * Index of the image on show; share reads imageUrls at this index.
   */
  int position = 0;
  int viewMode = 0;
  private int childIndex = 0;

  ArticleBody current = null;
  /**
   * Built at construction with this activity, one entry per share target, each with a title
   * resource and an icon resource.
   */
  final ViewTab[] shareOptions = {
      new ViewTab(this, R.string.menu_share_wx_session, R.drawable.sns_wechat),
      new ViewTab(this, R.string.menu_share_wx_timeline, R.drawable.sns_wechat_timeline),
      new ViewTab(this, R.string.menu_share_qzone, R.drawable.sns_qzone),
      new ViewTab(this, R.string.menu_share_weibo, R.drawable.sns_sina) };

  private void bindViews() {
    gallery = (ImageGallery) findViewById(R.id.gallery_photo);

    gallery.setVerticalFadingEdgeEnabled(false);
    gallery.setHorizontalFadingEdgeEnabled(false);
    gallery.setOnItemSelectedListener(new PhotoPageSelectedListener(this));
    progressBar = (ProgressBar) findViewById(R.id.progressbar);
    titleView = (TextView) findViewById(R.id.title);
    pageIndicator = (TextView) findViewById(R.id.indicator);
    contentView = (TextView) findViewById(R.id.content);
    prevButton = (ImageButton) findViewById(R.id.photos_navigationbar_return);
    nextButton = (ImageButton) findViewById(R.id.photos_text_save);
    favoriteButton = (ImageButton) findViewById(R.id.photos_text_favorite);
    shareButton = (ImageButton) findViewById(R.id.photos_text_share);
    bottomBar = (RelativeLayout) findViewById(R.id.photos_text_comment);
    summaryView = (TextView) findViewById(R.id.op_text);
    prevButton.setOnClickListener(clickListener);
    nextButton.setOnClickListener(clickListener);
    favoriteButton.setOnClickListener(clickListener);
    shareButton.setOnClickListener(clickListener);
    bottomBar.setOnClickListener(clickListener);
  }
  
  View.OnClickListener clickListener = new PhotosClickListener(this);
  
  public static void start(Context context, List items, int childIndex , String categoryName , String channel){
    Bundle b = new Bundle();
    b.putInt("CHILD", childIndex);
    // The list travels inside a serialized ArticleFilter together with the channel, so loadData
    // reads both from the same extra.
    ArticleFilter page = new ArticleFilter();
    page.setChannel(channel);
    page.setItems(items);
    b.putSerializable("PAGE", page);
    b.putString("CATEGORY", categoryName);
    Intent intent = new Intent();
    intent.setClass(context, LiveNewsPhotosActivity.class);
    intent.putExtras(b);
    context.startActivity(intent);
  }

  private void loadData() {
    Bundle b = getIntent().getExtras();
    childIndex = b.getInt("CHILD");
    category = b.getString("CATEGORY");
    page = (ArticleFilter) b.getSerializable("PAGE");

    if (page != null) {
      items = page.getItems();
    }

    // Any exception in this block, such as an index outside the list, is logged and the screen
    // keeps its bound state.
    try {
      current = (ArticleBody) items.get(childIndex);

      if (current != null) {
        new LiveNewsInfoTask(this).execute();
        // A case-insensitive match on the video channel name sets mode 1 and the checked like
        // icon; any other channel gives mode 0.
        if (page.getChannel().equalsIgnoreCase(getString(R.string.channel_video))) {
          viewMode = 1;
          favoriteButton.setImageResource(R.drawable.ic_like_checked);
        } else {
          viewMode = 0;
          favoriteButton.setImageResource(R.drawable.ic_like);
        }

        imageUrls = splitImages(current.getShareUrl());
        galleryAdapter = new PhotoGalleryAdapter(this, this, imageUrls);
        gallery.setAdapter(galleryAdapter);

        // The counter starts at the first image; with no image string it reads "1 / 0".
        pageIndicator.setText("1" + " / " + (imageUrls != null ? imageUrls.size() : 0));
        progressBar.setVisibility(View.GONE);

        titleView.setText(current.getTitle());
        // The editor field is shown as body text with newlines and tabs removed, and it is cut to
        // 999 characters.
        String author = current.getEditor();
        if (author == null)
          author = "";
        author = author.replaceAll("\n", "");
        author = author.replaceAll("\t", "");
        author = author.replaceAll("", "");
        if (author.length() > 999) {
          author = author.substring(0, 999);
          author += "";
        }
        contentView.setText(author);
      }
    } catch (Exception e) {
      Logger.error(tag, e.toString());
    }
  }

  /**
   * Returns null for a null or empty string. "a.jpg%%b.jpg" gives [a.jpg, b.jpg] as a fixed-size
   * list that cannot grow, and a string without "%%" gives a one-element ArrayList.
   */
  public List splitImages(String imagesStr) {
    List list = null;
    if (StringUtils.isNotEmpty(imagesStr)) {
      list = new ArrayList();
      if (imagesStr.contains("%%")) {
        list = Arrays.asList(imagesStr.split("%%"));
      } else {
        list.add(imagesStr);
      }
    }
    return list;
  }

  /**
   * 图片分享
   */
  public void share(int shareType) {
    Intent intent = new Intent(this, ShareActivity.class);
    // Any failure while building the share, such as no current article or no images, shows a toast
    // and is logged.
    try {
      String urlPrefix = getResources().getString(R.string.universal_url_prefix);
      String source = "";
      if (current.getSource() != null) {
        source += current.getSource() + urlPrefix;
      }
      String shareUrl = (String) imageUrls.get(position);
      // The same address passed through UrlEncoder; both forms go to the image loader.
      String encodedUrl = UrlEncoder.encodeUrlPort18009(shareUrl);
      String title = "[" + current.getTitle() + ""
          + current.getSource();

      intent.putExtra("com.mirito.yzrb.share_title", title);
      intent.putExtra("com.mirito.yzrb.share_type", shareType);
      intent.putExtra("CATEGORY", category);
      // The intent is handed over with the image load to ShareImageCallback rather than started
      // here.
      ImageLoader.loadImage(shareUrl, encodedUrl, new ShareImageCallback(this, intent));
    } catch (Exception e) {
      ToastUtils.show("暂时无法分享!");
      Logger.error(tag, e.getMessage(), e);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_newsphotos);
    // bindViews must come first, because loadData writes to the gallery, buttons and text views it
    // finds.
    bindViews();
    loadData();
  }
}
