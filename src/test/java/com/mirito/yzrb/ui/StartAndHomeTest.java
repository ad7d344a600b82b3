/*
 * Follows the app from the splash screen to the home screen, then through what home opens: the
 * paper reader, search, the hot-news list, update offers and the exit prompt. setUp serves the
 * last update time that the splash preloads, and each test adds the version file, top-page list or
 * search results it needs. The tests idle or wait on Robolectric's main looper because the splash
 * countdown and the server loads run on their own schedule.
 */
package com.mirito.yzrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hualong.framework.view.IndexerView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.push.PushService;
import com.mirito.yzrb.ui.news.NewsCache;
import com.mirito.yzrb.ui.news.NewsFragmentActivity;
import com.mirito.yzrb.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** From the splash to the home screen, and what the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// The splash preloads this value into the news cache under "yzrb", which the first test
		// polls for.
		content = new TestServer().put("yzrb/LAST_UPDATE_TIME.TXT", "20261215");
	}

	@Test
	public void splashStartsPushPreloadsDatesAndCountsDownToHome() throws Exception {
		LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
		// The push service is started as soon as the splash is created.
		assertEquals(PushService.class.getName(), shadowOf(launcher).getNextStartedService().getComponent().getClassName());
		assertTrue(TestServer.waitFor(() -> com.mirito.yzrb.ui.news.NewsCacheAccess.lastUpdate("yzrb") != null));
		assertTrue(TestServer.waitFor(() -> shadowOf(launcher.countdownTimer).hasStarted()));
		// Nothing is started before the countdown runs out.
		assertNull(shadowOf(launcher).getNextStartedActivity());
		// Idling 3.1 s of looper time lets the countdown finish; the splash then starts
		// MainActivity and finishes itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void homePagesDotsBadgeAndUpdateOffer() throws Exception {
		// The first line of the version file is the newest version and the second is the download
		// URL. UPDATE.TXT holds the value that names which TopPagelist file is read.
		content.put("ANDROID_NEWEST_VERSION_NEW.txt", "2.2\nhttp://epaper.example/yzrb.apk")
				.put("WeatherAndTopPage/UPDATE.TXT", "20261215")
				.put("WeatherAndTopPage/TopPagelist20261215.xml", "<L>" + TestServer.article("1", "头条新闻", "") + "</L>");
		// Seeding the cache shows the badge while no matching value is stored in preferences.
		com.mirito.yzrb.ui.news.NewsCacheAccess.put("yzrb", "20261215");
		final MainActivity home = Robolectric.setupActivity(MainActivity.class);
		ViewPager pager = (ViewPager) home.findViewById(R.id.news_home_pager);
		// Two pager pages, so the indexer shows two dots.
		assertEquals(2, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		IndexerView dots = (IndexerView) home.findViewById(R.id.news_home_indexer);
		assertEquals(2, dots.getChildCount());
		assertTrue(((ImageView) dots.getChildAt(1)).getDrawable() != null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.message_badge).getVisibility());
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		// The dialog title is built from the first line of the version file.
		assertEquals("发现新版本 2.2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// The hot-news fragment is at index 1 of the fragment list. Its single row comes from the
		// top-page list and opens as a one-item PAGE filter.
		final HotNewsFragment hot = (HotNewsFragment) home.getSupportFragmentManager().getFragments().get(1);
		assertTrue(TestServer.waitFor(() -> hot.articles != null && hot.articles.size() == 1));
		hot.onItemClick(null, null, 0, 0);
		Intent article = shadowOf(home).getNextStartedActivity();
		assertEquals("头条新闻", ((com.mirito.yzrb.model2.ArticleBody) ((ArticleFilter) article.getSerializableExtra("PAGE"))
				.getItems().get(0)).getTitle());

		// Once preferences hold the same value as the cache, a newly created home screen hides the
		// badge.
		com.hualong.framework.util.PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "yzrb", "20261215");
		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		assertEquals(View.GONE, again.findViewById(R.id.message_badge).getVisibility());
	}

	@Test
	public void noUpdateIsOfferedForTheSameVersion() throws Exception {
		// A newest version of 2.1 produces no dialog, while 2.2 in the test above produces one.
		content.put("ANDROID_NEWEST_VERSION_NEW.txt", "2.1\nhttp://epaper.example/yzrb.apk");
		Robolectric.setupActivity(MainActivity.class);
		// The sleep and idle let the version check return before the test asserts that no dialog
		// appeared.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void paperButtonOpensTheReader() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.news_paper).performClick();
		assertEquals(NewsFragmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchListsResultsPageByPageAndAnEmptyBoxShowsAnError() throws Exception {
		// Twenty-five results, so the list needs a second page.
		StringBuilder list = new StringBuilder("<L>");
		for (int i = 1; i <= 25; i++) {
			list.append(TestServer.article("s" + i, "运河新闻" + i, ""));
		}
		content.put("lists/all.xml", list.append("</L>").toString());
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		TextView box = (TextView) home.findViewById(R.id.search_bar);
		home.findViewById(R.id.search_button).performClick();
		// An empty box sets an error on the field and starts nothing.
		assertEquals(home.getString(R.string.error_search_input), box.getError().toString());
		assertNull(shadowOf(home).getNextStartedActivity());

		box.setText("运河");
		home.findViewById(R.id.search_button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("运河", intent.getStringExtra("keywords"));
		final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
		final ListView results = (ListView) search.findViewById(R.id.search_result);
		// The first page shows 20 results plus a "more" row at position 20, giving 21. Tapping it
		// brings the other 5, giving 25 plus that row, 26, and the row hides.
		assertTrue(TestServer.waitFor(() -> results.getAdapter().getCount() == 21));
		shadowOf(results).performItemClick(0);
		assertEquals(ArticleActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
		View more = results.getAdapter().getView(20, null, results);
		more.performClick();
		assertTrue(TestServer.waitFor(() -> results.getAdapter().getCount() == 26));
		assertEquals(View.GONE, more.getVisibility());
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确定退出?", shadowOf(dialog).getMessage().toString());
		// The negative button only dismisses the dialog; the positive button, on the second try,
		// finishes the home screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
