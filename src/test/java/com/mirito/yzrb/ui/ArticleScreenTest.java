/*
 * Drives the article reader and the screens it opens through Robolectric: comments, sharing, the
 * picture viewers and the search bar. The reader works against a TestServer that setUp seeds with
 * article 11's body, its related list, its comments and two pictures. Every test enters through
 * open, which starts ArticleActivity the way a list does and then waits for the background loads,
 * so no assertion races a network task. Each later screen is built from the intent the previous
 * screen started, so the tests follow the same hand-off the app makes. Effects on the server side,
 * such as view counts, posted comments and favourites, are read back through content.server.
 */
package com.mirito.yzrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.ImageInfo;
import com.mirito.yzrb.ui.comment.CommentActivityGroup;
import com.mirito.yzrb.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The article screen, opened the way the lists open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreenTest {
	/**
	 * Seeded again before each test; tests read its server-side records to confirm what the
	 * screens sent.
	 */
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// Paths are keyed by the article's encoded content, so "11" here must match article("11").
		// The related row's ArticleID 12 is the article the click test expects to open. The same
		// image is copied under both paths named in the article's image list.
		content = new TestServer().put("ArticleContent/11.txt", "<p>运河边的早晨</p>")
				.put("RelatedNews/11.xml", "<L><CommentNode><CommentID>1</CommentID><NickName>相关报道</NickName><Hits>2</Hits>"
						+ "<ArticleID>12</ArticleID><Title>相关文章</Title></CommentNode></L>")
				.put("Comment/11.xml", "<L><CommentNode><CommentID>5</CommentID><NickName>老张</NickName>"
						+ "<Time>2026-12-15 08:00:00</Time><Body>写得好</Body><Hits>0</Hits></CommentNode></L>")
				.copy("images/101.png", "p/1.png").copy("images/101.png", "p/2.png");
	}

	/**
	 * The image list holds two paths joined by "%%", which the screen splits into the two pictures
	 * of the strip. The title carries markup so tests can see where it is stripped and where it is
	 * kept.
	 */
	static ArticleBody article(String id) {
		ArticleBody a = new ArticleBody();
		a.setEncodedContent(id);
		a.setTitle("早安<b>扬州</b>");
		a.setSource("扬州日报");
		a.setPageNumber("2026-12-15");
		a.setSummary("摘要");
		a.setImageUrl("p/1.png%%p/2.png");
		return a;
	}

	/** Starts the screen as ArticleActivity.start does from a list, and lets its tasks finish. */
	static ArticleActivity open(ArticleBody a) throws Exception {
		// The single item sits at index 0, which is the position passed to start on the next
		// lines.
		List items = new ArrayList();
		items.add(a);
		Activity list = Robolectric.setupActivity(Activity.class);
		ArticleActivity.start(list, items, 0, "yzrb", "要闻");
		// start only fires an intent from the plain activity. That intent is captured here and
		// used to build the real screen, so its extras are exactly what start packs.
		Intent intent = shadowOf(list).getNextStartedActivity();
		final ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
		// Waits until the loading bar hides and at least one related row exists, since the body
		// and the related list load separately; returning earlier would let tests read half-filled
		// views.
		TestServer.waitFor(() -> activity.loadingBar.getVisibility() == View.GONE
				&& ((LinearLayout) activity.findViewById(R.id.article_related_container)).getChildCount() > 0);
		return activity;
	}

	@Test
	public void readShowsHeaderPicturesAndBodyAtTheChosenFontSize() throws Exception {
		// Stored before opening because the screen reads the size when it is created; the value 2
		// is expected to come out as TextSize.LARGER below.
		PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "font_size", 2);
		ArticleActivity activity = open(article("11"));
		assertEquals("要闻", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
		// The header drops the title's markup, while the share text later keeps it verbatim.
		assertEquals("早安扬州", ((TextView) activity.findViewById(R.id.article_title)).getText().toString());
		assertEquals("扬州日报", ((TextView) activity.findViewById(R.id.article_author)).getText().toString());
		assertEquals("2026-12-15", ((TextView) activity.findViewById(R.id.article_date)).getText().toString());
		// Two children, one for each "%%"-separated path in the image list.
		assertEquals(2, ((ViewFlipper) activity.findViewById(R.id.article_viewFlipper)).getChildCount());
		// trim ignores any whitespace around the fetched body handed to the WebView.
		assertEquals("<p>运河边的早晨</p>", shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.trim());
		assertEquals(WebSettings.TextSize.LARGER, activity.webView.getSettings().getTextSize());
	}

	@Test
	public void relatedRowsOpenTheirArticleAndTheReadCountShows() throws Exception {
		ArticleActivity activity = open(article("11"));
		LinearLayout related = (LinearLayout) activity.findViewById(R.id.article_related_container);
		assertEquals("相关报道", ((TextView) related.getChildAt(0).findViewById(R.id.related_news_title)).getText().toString());
		// The read count appears only after the view has been recorded, so the footer is polled
		// before the server's count of 1 for article 11 is checked.
		assertTrue(TestServer.waitFor(() -> activity.footerText.getText().toString().startsWith("阅读")));
		assertEquals(Integer.valueOf(1), content.server.views.get("11"));
		// Tapping a related row starts another ArticleActivity; its PAGE filter holds one article
		// built from the row's ArticleID, 12.
		related.getChildAt(0).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("12", ((ArticleBody) ((com.mirito.yzrb.model2.ArticleFilter) next.getSerializableExtra("PAGE")).getItems().get(0)).getEncodedContent());
	}

	@Test
	public void commentsListAndAcceptANewOneUnlessDisabled() throws Exception {
		ArticleActivity article = open(article("11"));
		// The comment button passes the article's encoded content as "id", and the comment screen
		// fetches its comments for that id.
		article.findViewById(R.id.header_article_comment).performClick();
		Intent intent = shadowOf(article).getNextStartedActivity();
		assertEquals("11", intent.getStringExtra("id"));
		final CommentActivityGroup comments = Robolectric.buildActivity(CommentActivityGroup.class, intent).setup().get();
		final ListView list = (ListView) comments.findViewById(R.id.comment_list);
		// One row comes from the seeded file. After sending, the list grows to two, while the
		// server records only the one new comment.
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 1));
		((TextView) comments.findViewById(R.id.comment_input)).setText("我也去过");
		comments.findViewById(R.id.comment_send).performClick();
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 2));
		assertEquals(1, content.server.comments.get("11").size());

		// Copying the intent keeps the same id and adds only the disabled flag, so the two screens
		// differ in that flag alone.
		CommentActivityGroup disabled = Robolectric.buildActivity(CommentActivityGroup.class,
				new Intent(intent).putExtra("disabled", true)).setup().get();
		assertEquals(View.GONE, disabled.findViewById(R.id.comment_bar).getVisibility());
		((TextView) disabled.findViewById(R.id.comment_input)).setText("不能发");
		disabled.findViewById(R.id.comment_send).performClick();
		// The sleep and then the idle give any send task that might have started time to reach the
		// server and post back before the count is checked again.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, content.server.comments.get("11").size());
	}

	@Test
	public void favouriteAndCollectToggleTheArticleOnTheServer() throws Exception {
		final ArticleActivity activity = open(article("11"));
		// Each tap flips the state. The test polls the field because the change lands only after
		// the server replies.
		activity.findViewById(R.id.article_header_favorite).performClick();
		assertTrue(TestServer.waitFor(() -> activity.favorited));
		assertTrue(content.server.favorites.get("").contains("11"));
		activity.findViewById(R.id.article_header_favorite).performClick();
		assertTrue(TestServer.waitFor(() -> !activity.favorited));
		assertFalse(content.server.favorites.get("").contains("11"));
		// The collect button writes to the same favourites set, so article 11 is listed there
		// again afterwards.
		activity.findViewById(R.id.article_header_collect).performClick();
		assertTrue(TestServer.waitFor(() -> activity.collectState == 1));
		assertTrue(content.server.favorites.get("").contains("11"));
	}

	@Test
	public void shareOpensTheShareScreenWhichSendsTheEditedText() throws Exception {
		ArticleActivity article = open(article("11"));
		// Type 3 passes straight through as the share_type extra, and a share_path extra is added
		// alongside it.
		article.share(3);
		Intent intent = shadowOf(article).getNextStartedActivity();
		assertEquals(3, intent.getIntExtra("com.mirito.yzrb.share_type", -1));
		assertNotNull(intent.getStringExtra("com.mirito.yzrb.share_path"));
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		// The share text starts with the raw title in brackets, markup included, followed by the
		// source.
		assertTrue(share.contentInput.getText().toString().startsWith("[早安<b>扬州</b>]。扬州日报"));
		assertTrue(share.contentInput.getText().toString().endsWith("@ExamplePaperA）"));
		// Idling the main looper lets the success toast post and the screen finish.
		share.findViewById(R.id.share_button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
	}

	@Test
	public void eachShareTypeReachesAPlatform() {
		final List<String> sent = new ArrayList<String>();
		// The overrides record which sender each type reaches instead of calling out to a
		// platform; shareByEmail is reached twice in the expected list.
		ShareActivity share = new ShareActivity() {
			public void shareToTencentWeibo() { sent.add("tencent"); }
			public void shareByEmail() { sent.add("email"); }
			public void shareToWechat() { sent.add("wechat"); }
			public void shareToWechatMoments() { sent.add("moments"); }
		};
		// Types 0 and 2 both reach email, 1 reaches tencent, 3 reaches wechat and 4 reaches
		// moments, which gives the expected order.
		for (int type = 0; type < 5; type++) {
			share.shareType = type;
			// The listener takes the type from shareType on the activity, so null is passed as the
			// view.
			new ShareClickListener(share).onClick(null);
		}
		assertEquals("[email, tencent, email, wechat, moments]", sent.toString());
	}

	@Test
	public void wechatCallbackOpensTheShareScreen() {
		// The WeChat entry activity forwards straight to the share screen as soon as it is
		// created.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		assertEquals(ShareActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void picturesOpenLargeAndPhotosModeFillsThePager() throws Exception {
		ArticleActivity article = open(article("11"));
		ViewFlipper strip = (ViewFlipper) article.findViewById(R.id.article_viewFlipper);
		// Tapping the second picture opens the viewer on index 1, which the indicator shows
		// 1-based as "2 / 2".
		strip.getChildAt(1).findViewById(R.id.list_image).performClick();
		Intent intent = shadowOf(article).getNextStartedActivity();
		ShowPictureActivity pictures = Robolectric.buildActivity(ShowPictureActivity.class, intent).setup().get();
		assertEquals(1, pictures.viewPager.getCurrentItem());
		assertEquals("2 / 2", pictures.pageIndicator.getText().toString());

		ArticleBody photos = article("11");
		// In photos mode the pager is filled from the share URL list: its three "%%"-separated
		// paths give three pages, and the progress bar is hidden.
		photos.setShareUrl("p/1.png%%p/2.png%%p/1.png");
		ShowPictureActivity photoMode = Robolectric.buildActivity(ShowPictureActivity.class, new Intent()
				.putExtra("is_photos_mode", true).putExtra("newsarticle", photos)).setup().get();
		assertEquals(3, photoMode.viewPager.getAdapter().getCount());
		assertEquals(View.GONE, photoMode.findViewById(R.id.progress_bar).getVisibility());
	}

	@Test
	public void imageViewerLoadsOneImage() {
		ImageInfo image = new ImageInfo();
		image.setUrl("http://mirror.example:18009/p/1.png");
		image.setTitle("大图");
		// The viewer loads the image URL into its WebView and takes its title from the ImageInfo.
		ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, new Intent().putExtra("data_model", image)).setup().get();
		assertEquals("http://mirror.example:18009/p/1.png", shadowOf(viewer.webView).getLastLoadedUrl());
		assertEquals("大图", ((TextView) viewer.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void longPressOpensSearchWhichClearsThenCloses() throws Exception {
		ArticleActivity activity = open(article("11"));
		View bar = activity.findViewById(R.id.searchbar_layout);
		// A null event is enough to show the search bar here.
		activity.onLongPress(null);
		assertEquals(View.VISIBLE, bar.getVisibility());
		activity.searchInput.setText("运河");
		// On non-empty text the clear button empties the box; pressed again on empty text, it
		// hides the bar.
		activity.findViewById(R.id.search_clear).performClick();
		assertEquals("", activity.searchInput.getText().toString());
		activity.findViewById(R.id.search_clear).performClick();
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void flingPagesThePicturesWithinTheirBounds() throws Exception {
		ArticleBody a = article("11");
		// With four share paths, four forward flings still end on index 1, neither past the last
		// picture nor wrapped round, and three back flings stop at 0.
		a.setShareUrl("p/1.png%%p/2.png%%p/1.png%%p/2.png");
		ArticleActivity activity = open(a);
		ViewFlipper strip = (ViewFlipper) activity.findViewById(R.id.article_viewFlipper);
		for (int i = 0; i < 4; i++) {
			// A move from x 300 to x 100 goes leftward, which advances the strip; the velocities
			// are zero, so only the positions decide the direction.
			activity.onFling(at(300), at(100), 0, 0);
		}
		assertEquals(1, strip.getDisplayedChild());
		for (int i = 0; i < 3; i++) {
			activity.onFling(at(100), at(300), 0, 0);
		}
		assertEquals(0, strip.getDisplayedChild());
	}

	/**
	 * Builds a move event at the given x with a fixed y; only x differs between the two events
	 * handed to onFling.
	 */
	private static MotionEvent at(float x) {
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 200, 0);
	}
}
