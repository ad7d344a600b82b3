/*
 * Tests the rank screen opened from home: a FragmentTabs activity whose ViewPager holds three
 * lists. These are channel rank, hot comments grouped by day, and a third tab. setUp serves 25
 * channel-rank comment nodes, an update file naming the latest day, and one-comment lists for that
 * day and the day before. Each test waits on a list's adapter count for its background load.
 */
package com.mirito.yzrb.ui.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.ui.MainActivity;
import com.mirito.yzrb.ui.NewsHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rank screen, opened from home: channel rank, hot comments by day and recent. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// Twenty-five rows, so the first page of 20 plus a load-more row gives 21, and the second
		// page gives 25 plus that row, 26.
		StringBuilder rank = new StringBuilder("<C>");
		for (int i = 1; i <= 25; i++) {
			rank.append(node("r" + i, "网友" + i, "a" + i));
		}
		// The update file names the latest day. Hot comments load that day's list first, then the
		// list of the day before when more is asked for.
		content = new TestServer().put("Rank/CategoryRank.xml", rank.append("</C>").toString())
				.put("WeatherAndTopPage/POPULAR_COMMENT_UPDATE.TXT", "20261215")
				.put("WeatherAndTopPage/PopularCommentTopList20261215.xml", "<C>" + node("c1", "今天", "t1") + "</C>")
				.put("WeatherAndTopPage/PopularCommentTopList20261214.xml", "<C>" + node("c2", "昨天", "t2") + "</C>");
	}

	/**
	 * Builds one CommentNode; articleId fills ArticleID and is appended to the title.
	 */
	private static String node(String id, String nick, String articleId) {
		return "<CommentNode><CommentID>" + id + "</CommentID><NickName>" + nick + "</NickName><Time>2026-12-15 08:00:00</Time>"
				+ "<Body>评论</Body><Hits>3</Hits><ArticleID>" + articleId + "</ArticleID><Title>文章" + articleId + "</Title></CommentNode>";
	}

	private static FragmentTabs openFromHome() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		entries.getView().findViewById(R.id.home_rank).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(FragmentTabs.class, intent).setup().get();
	}

	/**
	 * Returns the first attached fragment of the given type, or null if none is attached.
	 */
	private static Object fragment(FragmentTabs tabs, Class type) {
		for (Object f : tabs.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f;
			}
		}
		return null;
	}

	@Test
	public void threeListsFollowTheirTabs() {
		FragmentTabs tabs = openFromHome();
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) tabs.findViewById(R.id.main_viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// Clicking the user tab moves the pager to page 2, and moving the pager to page 1 checks
		// the second tab, so the two stay in step both ways.
		tabs.click(tabs.findViewById(R.id.main_user_tab));
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		assertTrue(tabs.secondTab.isChecked());
	}

	@Test
	public void hotCommentsShowTheLatestDayThenThePreviousOne() throws Exception {
		FragmentTabs tabs = openFromHome();
		final ArticleListFragment hot = (ArticleListFragment) fragment(tabs, ArticleListFragment.class);
		// One group per loaded day.
		assertTrue(TestServer.waitFor(() -> hot.adapter.getGroupCount() == 1));
		assertEquals("20261215", hot.currentDate);
		hot.loadMoreButton.performClick();
		assertTrue(TestServer.waitFor(() -> hot.adapter.getGroupCount() == 2));
		assertEquals("20261214", hot.currentDate);
		// groupedItems keeps the latest day as its first key, although the earlier day was loaded
		// last.
		assertEquals("20261215", hot.groupedItems.firstKey());
		// Group 1 is the earlier day. Its only child points at article t2, which the started
		// intent carries as encoded content.
		hot.childClickListener.onChildClick(hot.listView, null, 1, 0, 0);
		Intent article = shadowOf(tabs).getNextStartedActivity();
		assertEquals("t2", ((ArticleBody) ((ArticleFilter) article.getSerializableExtra("PAGE")).getItems().get(0)).getEncodedContent());
	}

	@Test
	public void channelRankPagesByTheLastRowAndOpensArticles() throws Exception {
		FragmentTabs tabs = openFromHome();
		final CategoryListFragment rank = (CategoryListFragment) fragment(tabs, CategoryListFragment.class);
		final ListView list = rank.getListView();
		// Twenty rows plus the load-more row at position 20.
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 21));
		// Clicking that row loads the next page, so position 20 now holds r21.
		list.getAdapter().getView(20, null, list).performClick();
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 26));
		assertEquals("r21", ((com.mirito.yzrb.model2.Section) list.getAdapter().getItem(20)).getId());
		shadowOf(list).performItemClick(0);
		Intent article = shadowOf(tabs).getNextStartedActivity();
		// Articles opened from this list carry the channel-rank channel name.
		assertEquals("频道排行", ((ArticleFilter) article.getSerializableExtra("PAGE")).getChannel());
	}
}
