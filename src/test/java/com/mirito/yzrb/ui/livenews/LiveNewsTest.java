/*
 * Tests the live news tabs, life news, topic pages and the photo viewer, each reached from home or
 * started directly against a TestServer. setUp serves 25 articles for the first category, a
 * top-list file for its banner, one life article, topic 7 and one comment for article 3. page
 * polls the fragment manager until the pager has attached the wanted category's LiveNewsFragment.
 * The tests then wait for newsItems before checking ads, paging, routing by article flags and the
 * viewer's favourite, comment and share actions.
 */
package com.mirito.yzrb.ui.livenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model.ZoomImageView;
import com.mirito.yzrb.model2.NewsCategory;
import com.mirito.yzrb.ui.ArticleActivity;
import com.mirito.yzrb.ui.MainActivity;
import com.mirito.yzrb.ui.NewsHomeFragment;
import com.mirito.yzrb.ui.lifenews.LifeNewsActivity;
import com.mirito.yzrb.util.TabUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Live news, life news, topics and the photo viewer against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveNewsTest {
	TestServer content;
	/**
	 * The first category's code names the list and top-list files served in setUp.
	 */
	int code = NewsCategory.values()[0].getCode();

	@Before
	public void setUp() throws Exception {
		// Article 2 is flagged as topic 7. Article 3 uses show mode 1 with three picture paths,
		// the first repeated. Every other article has topic id 0.
		StringBuilder list = new StringBuilder("<L>");
		for (int i = 1; i <= 25; i++) {
			String flags = i == 2 ? "<IsSpecialTopic>1</IsSpecialTopic><SpecialTopicID>7</SpecialTopicID>"
					: i == 3 ? "<ShowMode>1</ShowMode><LargePictures>p/1.png%%p/2.png%%p/1.png</LargePictures>" : "";
			list.append("<Article><ArticleID>").append(i).append("</ArticleID><Title>动态").append(i).append("</Title>")
					.append(flags).append(i == 2 ? "" : "<SpecialTopicID>0</SpecialTopicID>").append("</Article>");
		}
		// The "_top" file feeds the banner. Topic/7 holds the topic picture and one article, and
		// Comment/3 holds a single comment node.
		content = new TestServer().put("LiveNews/" + code + ".xml", list.append("</L>").toString())
				.put("LiveNews/" + code + "_top.xml", "<L>" + TestServer.article("1", "头条", "") + "</L>")
				.put("LiveNews/" + NewsCategory.NEWS_LIFE.getCode() + ".xml", "<L>" + TestServer.article("91", "生活", "") + "</L>")
				.put("Topic/7.xml", "<L><Picture>p/1.png</Picture>" + TestServer.article("71", "专题文章", "") + "</L>")
				.put("Comment/3.xml", "<L><CommentNode><CommentID>1</CommentID></CommentNode></L>")
				.copy("images/101.png", "p/1.png").copy("images/101.png", "p/2.png");
	}

	/**
	 * Clicks the home entry with the given id and returns the intent it started.
	 */
	private static Intent entry(int id) {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		entries.getView().findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Pager fragments attach later, so this polls until one shows the category at the given index.
	 */
	private static LiveNewsFragment page(android.support.v4.app.FragmentActivity activity, final int index) throws Exception {
		final LiveNewsFragment[] page = new LiveNewsFragment[1];
		TestServer.waitFor(() -> {
			for (Object f : activity.getSupportFragmentManager().getFragments()) {
				if (f instanceof LiveNewsFragment && ((LiveNewsFragment) f).category == NewsCategory.values()[index]) {
					page[0] = (LiveNewsFragment) f;
				}
			}
			return page[0] != null;
		});
		return page[0];
	}

	@Test
	public void sixTabsFollowThePagerAndTitle() throws Exception {
		LiveNewsFragmentActivity tabs = Robolectric.buildActivity(LiveNewsFragmentActivity.class, entry(R.id.home_livenews)).setup().get();
		assertEquals(6, tabs.pager.getAdapter().getCount());
		RadioButton second = TabUtils.getButtonAt(tabs.tabGroup, 1);
		// Checking tab 1 moves the pager to page 1, shows that category's label as the title, and
		// gives the checked button the accent color.
		tabs.tabGroup.check(second.getId());
		assertEquals(1, tabs.pager.getCurrentItem());
		assertEquals(NewsCategory.values()[1].getLabel(), ((TextView) tabs.findViewById(R.id.title_text)).getText().toString());
		assertEquals(Color.parseColor("#c62828"), second.getCurrentTextColor());
		assertFalse(TabUtils.getButtonAt(tabs.tabGroup, 0).getCurrentTextColor() == Color.parseColor("#c62828"));
		// Moving the pager checks the matching tab in turn.
		tabs.pager.setCurrentItem(4);
		assertEquals(TabUtils.getButtonAt(tabs.tabGroup, 4).getId(), tabs.tabGroup.getCheckedRadioButtonId());
	}

	@Test
	public void aCategoryPagesByTheLastIdWithAdsAndBanner() throws Exception {
		LiveNewsFragmentActivity tabs = Robolectric.buildActivity(LiveNewsFragmentActivity.class, entry(R.id.home_livenews)).setup().get();
		final LiveNewsFragment list = page(tabs, 0);
		assertTrue(TestServer.waitFor(() -> list.newsItems != null && list.newsItems.size() == 20));
		// Twenty articles plus two ads make 22 entries, with ads at positions 10 and 21 that are
		// distinct objects.
		assertEquals(22, list.adapter.getCount());
		assertTrue(list.adapter.getItem(10) instanceof AdView);
		assertNotSame(list.adapter.getItem(10), list.adapter.getItem(21));
		// The banner header turns visible once the top list has loaded.
		assertTrue(TestServer.waitFor(() -> list.adHeader.getVisibility() == View.VISIBLE));
		list.loadMoreButton.performClick();
		assertTrue(TestServer.waitFor(() -> list.newsItems.size() == 25));
		// All 25 articles are loaded, so the button shows the no-more text.
		assertEquals(list.getString(R.string.livenews_list_no_more), list.loadMoreButton.getText().toString());

		// A pull down that starts on the banner refreshes the first page.
		int[] banner = new int[2];
		list.bannerPager.getLocationInWindow(banner);
		int[] top = new int[2];
		list.listView.getLocationInWindow(top);
		// Coordinates relative to the list put the touch 10 px inside the banner. The move then
		// drags 200 px down, and the release comes at 400 px.
		float x = banner[0] - top[0] + 10, y = banner[1] - top[1] + 10;
		long now = android.os.SystemClock.uptimeMillis();
		list.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		list.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + 200, 0));
		list.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + 400, 0));
		// The refresh cuts the list back to the first page of 20.
		assertTrue(TestServer.waitFor(() -> list.newsItems.size() == 20));
	}

	@Test
	public void flagsRouteToTopicPhotosOrArticle() throws Exception {
		LiveNewsFragmentActivity tabs = Robolectric.buildActivity(LiveNewsFragmentActivity.class, entry(R.id.home_livenews)).setup().get();
		final LiveNewsFragment list = page(tabs, 0);
		assertTrue(TestServer.waitFor(() -> list.newsItems != null && list.newsItems.size() == 20));
		int headers = list.listView.getHeaderViewsCount();
		// Articles 1, 2 and 3 in order: a plain article, the topic flag and the photo show mode.
		String[] expected = {ArticleActivity.class.getName(), TopicActivity.class.getName(), LiveNewsPhotosActivity.class.getName()};
		for (int i = 0; i < 3; i++) {
			list.itemClickListener.onItemClick(list.listView, null, headers + i, 0);
			assertEquals(expected[i], shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void lifeNewsListsTheLifeCategory() throws Exception {
		LifeNewsActivity life = Robolectric.buildActivity(LifeNewsActivity.class, entry(R.id.home_life)).setup().get();
		final LiveNewsFragment list = (LiveNewsFragment) life.getSupportFragmentManager().findFragmentById(R.id.lifenews_container);
		assertTrue(TestServer.waitFor(() -> list.newsItems != null && list.newsItems.size() == 1));
		// The life category shows no ad banner.
		assertEquals(View.GONE, list.adHeader.getVisibility());
	}

	@Test
	public void aTopicShowsItsBannerAndArticles() throws Exception {
		final TopicActivity topic = Robolectric.buildActivity(TopicActivity.class,
				new Intent().putExtra("EXTRA_TOPIC_ID", 7)).setup().get();
		assertTrue(TestServer.waitFor(() -> topic.topic != null));
		assertEquals("专题文章", ((com.mirito.yzrb.model2.ArticleBody) topic.topic.getItems().get(0)).getTitle());
		// The topic's name is the banner picture path served with it.
		assertEquals("p/1.png", topic.topic.getName());
	}

	@Test
	public void photoViewerPagesCountsAndLetsOnlySignedInUsersFavourite() throws Exception {
		LiveNewsFragmentActivity tabs = Robolectric.buildActivity(LiveNewsFragmentActivity.class, entry(R.id.home_livenews)).setup().get();
		final LiveNewsFragment list = page(tabs, 0);
		assertTrue(TestServer.waitFor(() -> list.newsItems != null && list.newsItems.size() == 20));
		// Headers plus 2 is article 3, the one with pictures.
		list.itemClickListener.onItemClick(list.listView, null, list.listView.getHeaderViewsCount() + 2, 0);
		final LiveNewsPhotosActivity photos = Robolectric.buildActivity(LiveNewsPhotosActivity.class,
				shadowOf(tabs).getNextStartedActivity()).setup().get();
		// Three pages, counting the repeated path twice.
		assertEquals("1 / 3", photos.pageIndicator.getText().toString());
		assertTrue(TestServer.waitFor(() -> photos.summaryView.getVisibility() == View.VISIBLE));
		// Shows "1", matching the single comment node served for article 3.
		assertEquals("1", photos.summaryView.getText().toString());

		// Signed out, a favourite click changes nothing. After a short wait and a drained main
		// looper, viewMode is still 0.
		photos.findViewById(R.id.photos_text_favorite).performClick();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, photos.viewMode);
		// Signed in as u1, the click switches viewMode to 1 and the server records article 3 as a
		// favourite.
		PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user_id", "u1");
		photos.findViewById(R.id.photos_text_favorite).performClick();
		assertTrue(TestServer.waitFor(() -> photos.viewMode == 1));
		assertTrue(content.server.favorites.get("u1").contains("3"));

		photos.findViewById(R.id.photos_text_comment).performClick();
		// The comment button opens comments for article 3.
		assertEquals("3", shadowOf(photos).getNextStartedActivity().getStringExtra("id"));
		// Sharing with type 3 writes share.jpg in the background and then starts an activity
		// carrying the type and path extras.
		photos.share(3);
		assertTrue(TestServer.waitFor(() -> shadowOf(photos).peekNextStartedActivity() != null));
		Intent share = shadowOf(photos).getNextStartedActivity();
		assertEquals(3, share.getIntExtra("com.mirito.yzrb.share_type", -1));
		assertTrue(share.getStringExtra("com.mirito.yzrb.share_path").endsWith("share.jpg"));
	}

	@Test
	public void photosWithoutPicturesShowTheTitleAndBackLeavesASmallPicture() throws Exception {
		LiveNewsFragmentActivity tabs = Robolectric.buildActivity(LiveNewsFragmentActivity.class, entry(R.id.home_livenews)).setup().get();
		final LiveNewsFragment list = page(tabs, 0);
		assertTrue(TestServer.waitFor(() -> list.newsItems != null && list.newsItems.size() == 20));
		// Starting at article 0, which has no large pictures, shows its title and hides the
		// progress bar.
		LiveNewsPhotosActivity.start(tabs, list.newsItems, 0, list.category.getStatKey(), list.category.getLabel());
		LiveNewsPhotosActivity photos = Robolectric.buildActivity(LiveNewsPhotosActivity.class,
				shadowOf(tabs).getNextStartedActivity()).setup().get();
		assertEquals("动态1", ((TextView) photos.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, photos.findViewById(R.id.progressbar).getVisibility());

		// A standalone ZoomImageView holding a 160×160 bitmap. Idling 300 ms lets posted work on
		// the main looper run before the key is sent.
		ZoomImageView picture = new ZoomImageView(photos);
		picture.setImageBitmap(Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		KeyEvent back = new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING);
		// onKeyUp returns false for back, so the key is left to the activity.
		assertFalse(picture.onKeyUp(KeyEvent.KEYCODE_BACK, back));
	}
}
