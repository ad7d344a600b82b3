/*
 * Shows one article from a list handed over by start(). initViews looks up every widget and
 * attaches the listeners. initData then reads the intent extras, fills the header texts, starts
 * the view-record, related-items and read-count tasks, loads the ad and builds the image flipper.
 * The fields position, articles and currentArticle are shared with the separate listener and task
 * classes, each of which receives this activity. Touches reach one GestureDetector: onFling pages
 * images horizontally and hides or shows the bottom bar vertically, and a long press opens the
 * search bar.
 */
package com.mirito.yzrb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Logger;
import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.util.StringUtils;
import com.hualong.framework.view.IndexerView;
import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdIdProvider;
import com.mirito.yzrb.ad.AdPosition;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.ui.comment.CommentActivityGroup;
import com.mirito.yzrb.util.ImageDateUtils;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class ArticleActivity extends BaseActivity implements GestureDetector.OnGestureListener,
		View.OnTouchListener {
	final String TAG = getClass().getSimpleName();
	private TextView titleText;
	private TextView summaryText;
	private TextView authorText;
	private TextView descriptionText;
	private TextView dateText;
	TextView footerText;
	WebView webView;
	private Animation showAnimation;
	private Animation hideAnimation;
	private View commentButton;
	private View bottomBar;
	private ImageButton shareButton;
	private ImageButton favoriteButton;
	private View searchLayout;
	EditText searchInput;
	ImageButton searchButton;
	ProgressDialog progressDialog;
	PullToRefreshScrollView scrollView;

	/**
	 * Number of images in the current flip list; set only by splitImages and used by onFling as
	 * the upper bound for showNext.
	 */
	private int imageCount;
	
	String category;
    AdView adView;
    
    private RelativeLayout imageLayout;
	private GestureDetector gestureDetector;
	private ViewFlipper viewFlipper;
	private LinearLayout indexContainer = null;
	private LinearLayout relatedContainer;
    private IndexerView indexer = null;
    ProgressBar loadingBar = null;
    /**
     * Pieces of the share URL split on "%%"; stays null when the article has no share URL.
     */
    private String[] contentImages = null;
	private String[] flipImages = null;
	private ArticleFilter articleList;

	List articles;
	List relatedItems = null;
	ArticleBody currentArticle = null;

	/**
	 * Index into articles of the shown article; taken from the CHILD extra unless initData is
	 * called with rotate true.
	 */
	int position = 0;
	/**
	 * 1 when the channel is the favorites channel, otherwise 0; initData sets it together with the
	 * collect button's icon.
	 */
	int collectState = 0;
	ImageButton collectButton;

	/**
	 * Five share targets, each built with this activity, a label string and an icon.
	 */
	final ShareItem[] shareItems = new ShareItem[] {
			new ShareItem(this, R.string.share_item_sina, R.drawable.share_icon_sina),
			new ShareItem(this, R.string.share_item_tencent, R.drawable.share_icon_tecent),
			new ShareItem(this, R.string.share_item_qqzone, R.drawable.share_icon_qq_zone),
			new ShareItem(this, R.string.share_item_wechat, R.drawable.share_icon_wechat),
			new ShareItem(this, R.string.share_item_friends, R.drawable.share_icon_friends),
	};

	/**
	 * Tracks whether the bottom bar is shown, so onFling only animates on a real change.
	 */
	private boolean bottomVisible = true;
	private boolean searchShown = false;
    /**
     * Kept in step with the favorite button's opacity by markFavorite and unmarkFavorite.
     */
    boolean favorited = false;

	/**
	 * Each listener object is created once with this activity and attached in initViews.
	 */
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	private View.OnClickListener shareClickListener = new ArticleShareClickListener(this);
	private View.OnClickListener favoriteClickListener = new FavoriteClickListener(this);
	private View.OnClickListener searchClearListener = new SearchClearListener(this);
	private View.OnClickListener commentClickListener = new CommentClickListener(this);
	private View.OnTouchListener webTouchListener = new WebTouchListener(this);
	
	/**
	 * Inflates one row for a related item, or returns null when item is null. The row's click
	 * listener gets the item and its index. The date line formats the item's description field,
	 * and the image TextView shows the icon URL as text. The picture count reads "+3" for a count
	 * of 3 and stays empty for 0.
	 */
	private View createRelatedView(final int index, Section item) {
        View view = null;
        if (item != null) {
            view = View.inflate(this, R.layout.item_related_news, null);
            TextView title = (TextView) view.findViewById(R.id.related_news_title);
            TextView imageUrl = (TextView) view.findViewById(R.id.related_news_image);
            TextView date = (TextView) view.findViewById(R.id.related_news_date);
            
            TextView pageNumber = (TextView) view.findViewById(R.id.related_news_number);
            TextView picNumber = (TextView) view.findViewById(R.id.related_news_pic_num);
           
            view.setBackgroundResource(android.R.drawable.list_selector_background);
            // Top padding of 10 dp goes through dpToPx, so on a density 2.0 screen it is 20 px.
            view.setPadding(0, dpToPx(10), 0, 0);
            view.setOnClickListener(new RelatedClickListener(this, index, item));
            
            title.setText(item.getName());
            date.setText(ImageDateUtils.toChineseDateTime(item.getDescription()));
            imageUrl.setText(item.getIconUrl());
            pageNumber.setVisibility(View.GONE);

            if (item.getCount() != 0) {
            	picNumber.setText("+" + item.getCount());
            } else {
            	picNumber.setText("");
            }
        }
        return view;
    }

	/**
	 * Packs the list and channel into a serializable ArticleFilter under "PAGE", the selected
	 * index under "CHILD" and the category under "CATEGORY". initData reads back these same keys,
	 * so the names must match on both sides.
	 */
	public static void start(final Context context, List items, int childId, String category, String channel) {
		Bundle bundle = new Bundle();
		bundle.putInt("CHILD", childId);
		ArticleFilter articles = new ArticleFilter();
		articles.setChannel(channel);
		articles.setItems(items);
		bundle.putSerializable("PAGE", articles);
		bundle.putString("CATEGORY", category);
		Intent intent = new Intent();
		intent.setClass(context, ArticleActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * hideAnimation moves the bar down by its own height and showAnimation moves it back up from
	 * there, both over the system long animation time. On hide, the visibility is set to GONE
	 * right after the animation starts.
	 */
	private void setBottomVisible(boolean visible) {
		if (visible) {
			bottomBar.setVisibility(View.VISIBLE);
			bottomBar.startAnimation(showAnimation);
		} else {
			bottomBar.startAnimation(hideAnimation);
			bottomBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces all flipper pages with one page per URL, in order. Each ImageView is tagged with
	 * its index and gets a click listener holding that index. The page is added before the try, so
	 * when encoding or loading one URL throws, that page stays without an image, the error is
	 * logged and the loop goes on.
	 */
	private void loadImages(String[] imgList) {
		viewFlipper.removeAllViews();
		for (int i = 0; i < imgList.length; i++) {
			View pictureView = LayoutInflater.from(this).inflate(
					R.layout.picture_view, null);
			ImageView imageView = (ImageView) pictureView
					.findViewById(R.id.list_image);
	        ProgressBar progressBar = (ProgressBar) pictureView.findViewById(R.id.news_list_image_progressbar);
			imageView.setTag(i);
			viewFlipper.addView(pictureView);
			try {
                 Animation animation = AnimationUtils.loadAnimation(this,
                         R.anim.fade_in);
                 String encodedUrl = UrlEncoder.encodeUrlPort18009(imgList[i]);
                 ImageLoader.loadImage(imgList[i], encodedUrl,
                         new ImageLoadCallback(this, progressBar, imageView, animation));
                 imageView.setOnClickListener(new ImageClickListener(this, i));
			} catch (Exception e) {
			    Logger.error(TAG, e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Converts dp to whole pixels for the current display, cutting off any fraction; for example,
	 * 10 dp at density 1.5 gives 15.
	 */
	private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 
                        dp, 
                        getResources().getDisplayMetrics());
    }
	
    /**
     * Reads the extras written by start and fills the screen for articles[position]. With rotate
     * true, the current position is kept instead of the CHILD extra. All steps share one try, so
     * any exception, such as a missing extra, is logged and skips every later step.
     */
    private void initData(boolean rotate) {
		try {
			Bundle bundle = this.getIntent().getExtras();
			if (!rotate) {
				position = bundle.getInt("CHILD");
			}
			category = bundle.getString("CATEGORY");
			articleList = (ArticleFilter) bundle.getSerializable("PAGE");
			if (articleList != null) {
				articles = articleList.getItems();
				setTitle(articleList.getChannel());
            }
			// check favorite gray state.
			String channel = articleList.getChannel();
			// Only the favorites channel, matched ignoring case, switches the collect button to
			// its pressed icon and sets collectState to 1.
			boolean inFavorites = channel.equalsIgnoreCase(getString(R.string.my_favorite));
            if (inFavorites) {
                collectState = 1;
                collectButton.setImageResource(R.drawable.ic_favorite_pressed);
            } else {
            	collectState = 0;
            	collectButton.setImageResource(R.drawable.ic_favorite_normal);
            }
			Logger.debug(TAG, "-------------initData---------------");
			// position must lie inside articles; otherwise get throws and the catch ends the setup
			// here.
			currentArticle = (ArticleBody) articles.get(position);
           if (currentArticle != null) {
    			if (currentArticle.getTitle() != null) {
                    titleText.setText(Html.fromHtml(currentArticle.getTitle()));
                }
    			authorText.setText(currentArticle.getSource());
    			// The date line shows the page number when present, otherwise the thumbnail field.
    			if (StringUtils.isNotEmpty(currentArticle.getPageNumber())) {
    				dateText.setText(currentArticle.getPageNumber());
    			} else {
    				dateText.setText(currentArticle.getThumbnail());
    			}
    			if (currentArticle.getSummary() != null) {
    				summaryText.setText(Html.fromHtml(currentArticle.getSummary()));
    			} else {
    				summaryText.setText("");
    			}
    			if (currentArticle.getSubtitle() != null) {
    				descriptionText.setText(Html.fromHtml(currentArticle.getSubtitle()));
    			} else {
    				descriptionText.setText("");
    			}
    			// Three background tasks start for each shown article: view record, related items
    			// and read count.
    			new RecordViewTask(this, true).execute();
    			new LoadRelatedTask(this).execute();
    			new ReadCountTask(this, currentArticle.getEncodedContent()).execute();
    			// The ad is loaded only when a category was passed, and its id depends on that
    			// category and the detail position.
    			if (category != null) {
            		adView.setAdid(AdIdProvider.getAdId(category, AdPosition.NEWS_DETAIL));
            		adView.load();
        		}
    			String images = currentArticle.getImageUrl();
    			if (images != null && images.length() != 0) {
    				imageLayout.setVisibility(View.VISIBLE);
    				// For "a.jpg%%b.jpg", splitImages gives two URLs and sets imageCount to 2, so
    				// the indexer gets two dots starting at the flipper's current child.
    				flipImages = splitImages(images);
    				indexer = new IndexerView(this);
    		        indexer.setIndicatorDrawables(R.drawable.redball, R.drawable.whiteball);
    		        indexer.setMargins(5);
    		        indexer.setup(flipImages.length, viewFlipper.getDisplayedChild());
    		        loadImages(flipImages);
    		        // The new indexer replaces any earlier one in the container.
    		        indexContainer.removeAllViews();
    		        indexContainer.addView(indexer);
    			} else {
    				imageLayout.setVisibility(View.GONE);
    			}
    			// Split without splitImages, so imageCount stays the flip images' count.
    			String shareImages = currentArticle.getShareUrl();
    			if (shareImages != null && shareImages.length() != 0) {
    				contentImages = shareImages.split("%%");
    			}
           }

		} catch (Exception e) {
			Logger.error(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Dims the favorite icon to half opacity, 128 of 255, to show the saved state; unmarkFavorite
	 * restores 255.
	 */
	final void markFavorite() {
		favorited = true;
		favoriteButton.getDrawable().setAlpha(128);
	}

	final void unmarkFavorite() {
		favorited = false;
		favoriteButton.getDrawable().setAlpha(255);
	}

	/**
	 * Looks up every view and attaches the listeners. It must run after setContentView and before
	 * initData, which writes to these views.
	 */
	private void initViews() {

		setBackButtonVisible(true);

		getBackButton().setOnClickListener(new BackClickListener(this));

		// ================Init header=========================
		summaryText = (TextView) findViewById(R.id.article_content);
		titleText = (TextView) findViewById(R.id.article_title);
		descriptionText = (TextView) findViewById(R.id.article_description);
		dateText = (TextView) findViewById(R.id.article_date);
		authorText = (TextView) findViewById(R.id.article_author);
		commentButton = findViewById(R.id.header_article_comment);
		commentButton.setOnClickListener(commentClickListener);
		webView = (WebView) findViewById(R.id.article_content_webview);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		// A stored font_size of -1, meaning unset, becomes 1. The value is shifted by one into
		// WebSettings.TextSize, so 1 maps to NORMAL. Valid stored values are 0 to 3, and a larger
		// one throws.
		int index = PreferenceUtils.getInt(this, "font_size", -1);
		if (index == -1) {
			index = 1;
		}
		webView.getSettings().setTextSize(WebSettings.TextSize.values()[index + 1]);
		webView.setDrawingCacheEnabled(true);
		webView.setOnTouchListener(webTouchListener);
		
		loadingBar = (ProgressBar) findViewById(R.id.body_loading);
		scrollView = (PullToRefreshScrollView)findViewById(R.id.article_view);
		scrollView.setOnRefreshListener(new RefreshListener(this));

		// ===============Init flipper=========================
		imageLayout = (RelativeLayout) findViewById(R.id.article_flip_layout);
		// One detector serves the whole activity, with this activity as its listener.
		gestureDetector = new GestureDetector(this);
		relatedContainer = (LinearLayout) findViewById(R.id.article_related_container);
		footerText = (TextView) findViewById(R.id.article_footer_author);
		indexContainer = (LinearLayout) findViewById(R.id.article_indexer_container);
		viewFlipper = (ViewFlipper) findViewById(R.id.article_viewFlipper);

		adView = (AdView)findViewById(R.id.article_ad);
		
		// ================Init bottom bar=====================
		bottomBar = findViewById(R.id.article_bottom_bar);
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		hideAnimation.setDuration(getResources().getInteger(
				android.R.integer.config_longAnimTime));
		showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		showAnimation.setDuration(getResources().getInteger(
				android.R.integer.config_longAnimTime));
		shareButton = (ImageButton) findViewById(R.id.article_header_share);
		favoriteButton = (ImageButton) findViewById(R.id.article_header_favorite);
		favoriteButton.setOnClickListener(favoriteClickListener);
		shareButton.setOnClickListener(shareClickListener);

		// ================Init search bar=====================
		searchLayout = findViewById(R.id.searchbar_layout);
		searchLayout.setVisibility(View.GONE);
		searchInput = (EditText) searchLayout.findViewById(R.id.edittext_search);
		searchInput.addTextChangedListener(searchWatcher);
		searchButton = (ImageButton) searchLayout.findViewById(R.id.search_clear);
		searchButton.setOnClickListener(searchClearListener);
		// ================Init dialog=========================
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		// favorite button.
		collectButton = (ImageButton)findViewById(R.id.article_header_collect);
		// viewFlipper.
		viewFlipper.setOnTouchListener(this);
		viewFlipper.setLongClickable(true);
	}
	
	/**
	 * The search bar and the bottom bar take turns, so showing one hides the other. searchShown
	 * records which one is up, for onBackPressed and closeSearch.
	 */
	final void showSearch() {
		bottomBar.setVisibility(View.GONE);
		searchLayout.setVisibility(View.VISIBLE);
		searchShown = true;
	}
	
	final void hideSearch() {
		searchLayout.setVisibility(View.GONE);
		bottomBar.setVisibility(View.VISIBLE);
		searchShown = false;
	}
	
	/**
	 * Does nothing unless the search bar is shown. When the input method is active it hides the
	 * soft keyboard first, then swaps the bars back.
	 */
	final void closeSearch() {
		if (searchShown) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (inputManager.isActive()) {
				inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			}
			hideSearch();
		}
	}
	
	/**
	 * Posting the scroll task makes it run on the UI thread after pending layout work.
	 */
	final void resetScroll() {
		if (scrollView != null) {
			scrollView.post(new ScrollToTopTask(this));
		}
	}
	
	/**
	 * Rebuilds the related list from relatedItems, clearing old rows first; a null relatedItems
	 * leaves the container empty.
	 */
	final void fillRelatedItems() {
		relatedContainer.removeAllViews();
		if (relatedItems != null) {
			for (int i = 0; i < relatedItems.size(); i++) {
                Section item = (Section) relatedItems.get(i);
                View view = createRelatedView(i, item);
                relatedContainer.addView(view);
            }			
		}
	}
	
	/**
	 * Starts the comment screen keyed by the article's encoded content, with comments enabled; any
	 * error is only logged.
	 */
	public void openComments() {
		try {
			Intent intent = new Intent(this, CommentActivityGroup.class);
			ArticleBody body = (ArticleBody)articles.get(position);
            intent.putExtra("id", body.getEncodedContent());
            intent.putExtra("disabled", false);
            startActivity(intent);
		} catch (Exception e) {
			Logger.error(TAG, "", e);
		}
	}

	/**
	 * Captures the whole scroll view as a bitmap, saves it as share.jpg in the cache path, and
	 * passes ShareActivity the file path, a title and the share type. Because ShareActivity only
	 * gets the path, the bitmap is recycled in finally on every path. Any failure shows a toast
	 * and is logged.
	 */
	public void share(int shareType) {
        Bitmap bitmap = null;
	    try {
            String footer = getResources().getString(R.string.article_more_detail);
            String from = footer;
            if (currentArticle.getSource() != null) {
                from = "原文: " + currentArticle.getSource() + footer;
            }
            String shareContent = currentArticle.getTitle() + from;
            // Turn the view into a picture.
            bitmap = ImageDateUtils.captureScrollView(scrollView);
            String imagePath = ImageDateUtils.saveBitmap(FrameworkConfig.getCachePath(), "share.jpg", bitmap);
            String source = currentArticle.getSource();
            if (source == null) {
                source = "";
            }
            // For title T and source S this gives "[T]。S"; a null source becomes empty.
            String defaultTitle = "[" + currentArticle.getTitle() + "]。" + source;
            Intent intent = new Intent(this, ShareActivity.class);

            intent.putExtra("com.mirito.yzrb.share_title", defaultTitle);
            intent.putExtra("com.mirito.yzrb.share_type", shareType);
            intent.putExtra("com.mirito.yzrb.share_path", imagePath);
            intent.putExtra("CATEGORY", category);

            startActivity(intent);
        } catch (Exception e) {
            ToastHelper.show("暂时无法分享!");
            Logger.error(TAG, e.getMessage(), e);
        } finally {
            try {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
            }
        }
    }

	/**
	 * Splits on "%%" and, as a side effect, stores the count in imageCount, which onFling relies
	 * on.
	 */
	public String[] splitImages(String images) {
		String[] imgList = images.split("%%");
		imageCount = imgList.length;
		return imgList;
	}

	/**
	 * The event is dispatched normally first, then every event is fed to the gesture detector,
	 * whose result is returned.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		super.dispatchTouchEvent(event);
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open search bar. Unlike closeSearch, this path does not hide the
		// soft keyboard itself.
		if (searchShown) {
			hideSearch();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		initViews();
		initData(false);
        // The collect listener is attached only after initData has set collectState.
        collectButton.setOnClickListener(new CollectClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * The horizontal and vertical checks run independently, so one diagonal fling can both page
	 * the images and toggle the bottom bar. A leftward swipe over 100 px, for example from x=400
	 * to x=250 (difference 150), shows the next image unless the last of imageCount is shown. A
	 * rightward swipe over 100 px shows the previous image unless the first is shown. Upward
	 * motion over 50 px hides the bar and downward motion shows it. The indexer then follows the
	 * displayed child.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1.getX() - e2.getX() > 100) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_out));
			if (viewFlipper.getDisplayedChild() < (imageCount - 1)) {
				viewFlipper.showNext();
			}
		} else if (e1.getX() - e2.getX() < -100) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_out));
			if (viewFlipper.getDisplayedChild() != 0) {
				viewFlipper.showPrevious();
			}
		}
		if (e1.getY() - e2.getY() > 50) {
			if (bottomVisible) {
				setBottomVisible(false);
				bottomVisible = false;
			}
		} else if (e1.getY() - e2.getY() < -50) {
			if (!bottomVisible) {
				setBottomVisible(true);
				bottomVisible = true;
			}
		}
		if (indexer != null) {
			indexer.setCurrentPosition(viewFlipper.getDisplayedChild());
		}
		return true;
	}

    @Override
    public void onLongPress(MotionEvent e) {
        // A long press anywhere opens the search bar.
        showSearch();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Each return scrolls to the top and refreshes the read count. On first show, this runs
		// alongside the read count task that initData already started.
		resetScroll();
		if (currentArticle != null) {
		    new ReadCountTask(this, currentArticle.getEncodedContent()).execute();
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

}
