/*
 * Exercises the newspaper reader against a TestServer serving two papers. The main paper has
 * issues on two dates, with the later one named as newest, and the other paper has one issue. A
 * helper waits on the first pager page until the wanted date has loaded. The tests then drive
 * tabs, date choice, refresh, article opening and the more panel through the fragments' listeners,
 * and check the intents the activity records.
 */
package com.mirito.yzrb.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.model2.Newspaper;
import com.mirito.yzrb.ui.product.ProductActivity;
import com.mirito.yzrb.util.TabUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;

/** The newspaper reader against the stand-in server: two papers' issues, one on two dates. */
@RunWith(RobolectricTestRunner.class)
public class NewsReaderTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// The date map is static, so it is emptied first to keep entries written by another test
		// from changing which tabs are marked.
		NewsCache.lastUpdateTimes.clear();
		// Each paper's LAST_UPDATE_TIME text names its newest issue, which is the date the reader
		// picks on first load and after a refresh.
		content = new TestServer().put("yzrb/LAST_UPDATE_TIME.TXT", "20261215").put("yzwb/LAST_UPDATE_TIME.TXT", "20261214");
		issue("yzrb", "20261215", "头版要闻");
		issue("yzrb", "20261214", "昨日要闻");
		issue("yzwb", "20261214", "晚报要闻");
		// Two comment nodes are served for the newest issue's first article. That row's count
		// label is expected to begin with 2.
		content.put("Comment/yzrb20261215-1.xml", "<L><CommentNode><CommentID>1</CommentID></CommentNode>"
				+ "<CommentNode><CommentID>2</CommentID></CommentNode></L>");
	}

	/** An issue with a front page of two articles (one illustrated), a page with none, and a banner. */
	private void issue(String code, String date, String title) throws Exception {
		// Articles get ids made of code, date and -1 or -2, which is how assertOpens tells them
		// apart.
		String id = code + date;
		// Group A2 points at an empty list, so a reader that drops empty sections shows one group
		// instead of two.
		content.put(code + "/" + date + "/Groups.xml", "<G><Group><Keyword>A1</Keyword><Channel>要闻</Channel><SortOrder>A1</SortOrder></Group>"
				+ "<Group><Keyword>A2</Keyword><Channel>空版</Channel><SortOrder>A2</SortOrder></Group></G>")
				.put(code + "/" + date + "/A1.xml", "<L>" + TestServer.article(id + "-1", title, "<IconPicture>p/1.png</IconPicture>")
						+ TestServer.article(id + "-2", title + "二", "") + "</L>")
				.put(code + "/" + date + "/A2.xml", "<L></L>")
				.put(code + "/" + date + "/TopNews.xml", "<L>" + TestServer.article(id + "-1", title, "") + "</L>")
				.copy("images/101.png", "p/1.png");
	}

	private static NewsListFragment page(NewsFragmentActivity activity, int position) {
		return (NewsListFragment) activity.getSupportFragmentManager().getFragments().get(position);
	}

	private static NewsListFragment loaded(NewsFragmentActivity activity, final String date) throws Exception {
		final NewsListFragment page = page(activity, 0);
		// A page counts as loaded only when the wanted date is selected, no load is running and
		// the top banner is visible.
		assertTrue(TestServer.waitFor(() -> date.equals(page.selectedDate) && !page.loading
				&& page.topBannerView.getVisibility() == View.VISIBLE));
		return page;
	}

	@Test
	public void tabsFollowThePagerAndMarkAnUnviewedIssue() throws Exception {
		NewsCache.lastUpdateTimes.put("yzwb", new SimpleDateFormat("yyyyMMdd").parse("20261214"));
		org.robolectric.android.controller.ActivityController<NewsFragmentActivity> controller =
				Robolectric.buildActivity(NewsFragmentActivity.class).create();
		NewsFragmentActivity activity = controller.get();
		final RadioButton yzwb = TabUtils.getButtonAt(activity.radioGroup, 1);
		assertEquals(activity.getString(R.string.news_title_pager_yzwb), yzwb.getText().toString());
		// Index 2 of the compound drawables is the right-hand one. The second tab carries a sized
		// badge there and the first tab carries none.
		assertNotNull(yzwb.getCompoundDrawables()[2]);
		assertTrue(yzwb.getCompoundDrawables()[2].getBounds().width() > 0);
		assertNull(TabUtils.getButtonAt(activity.radioGroup, 0).getCompoundDrawables()[2]);
		controller.start().resume().visible();
		activity.radioGroup.check(yzwb.getId());
		assertEquals(1, activity.viewPager.getCurrentItem());
		assertEquals(Newspaper.NEWS_YZWB.getLabel(), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
		final NewsListFragment wb = page(activity, 1);
		// Once the second paper's issue has loaded on its own page, its badge is cleared.
		assertTrue(TestServer.waitFor(() -> "20261214".equals(wb.selectedDate) && yzwb.getCompoundDrawables()[2] == null));
		activity.viewPager.setCurrentItem(2);
		// Moving the pager directly must check the matching tab, so the link between pager and
		// tabs holds both ways.
		assertEquals(TabUtils.getButtonAt(activity.radioGroup, 2).getId(), activity.radioGroup.getCheckedRadioButtonId());
	}

	@Test
	public void theLatestIssueLoadsWithoutEmptySections() throws Exception {
		NewsListFragment page = loaded(Robolectric.setupActivity(NewsFragmentActivity.class), "20261215");
		assertEquals(1, page.groupAdapter.getGroupCount());
		ArticleFilter front = (ArticleFilter) page.groupAdapter.getGroup(0);
		assertEquals("头版要闻", ((ArticleBody) front.getItems().get(0)).getTitle());
		assertTrue(page.dateButton.getText().toString().startsWith("2026.12.15"));
		assertEquals("头版要闻", ((ArticleBody) page.topNewsList.get(0)).getTitle());
		assertTrue(TestServer.waitFor(() -> page.groupAdapter.getChildView(0, 0, false, null, null)
				.findViewById(R.id.news_pic_counts) instanceof TextView
				&& ((TextView) page.groupAdapter.getChildView(0, 0, false, null, null).findViewById(R.id.news_pic_counts))
						.getText().toString().startsWith("2")));
	}

	@Test
	public void anotherDateAndAPullReplaceTheIssue() throws Exception {
		final NewsListFragment page = loaded(Robolectric.setupActivity(NewsFragmentActivity.class), "20261215");
		// The month argument is zero-based, as in the platform date-set listener, so 11 is the
		// twelfth month and the call selects the earlier served issue.
		page.dateSetListener.onDateSet(null, 2026, 11, 14);
		assertTrue(TestServer.waitFor(() -> "20261214".equals(page.selectedDate) && !page.loading));
		assertEquals("昨日要闻", ((ArticleBody) ((ArticleFilter) page.groupAdapter.getGroup(0)).getItems().get(0)).getTitle());
		// A refresh returns to the newest date named by LAST_UPDATE_TIME, not to the date just
		// chosen.
		new NewsRefreshListener(page).onRefresh();
		assertTrue(TestServer.waitFor(() -> "20261215".equals(page.selectedDate) && !page.loading));
		assertEquals("头版要闻", ((ArticleBody) ((ArticleFilter) page.groupAdapter.getGroup(0)).getItems().get(0)).getTitle());
	}

	@Test
	public void articlesOpenFromTheBannerASectionAndTheGrid() throws Exception {
		NewsFragmentActivity activity = Robolectric.setupActivity(NewsFragmentActivity.class);
		NewsListFragment page = loaded(activity, "20261215");
		page.bannerListener.onItemClick(0, page.topNewsList);
		assertOpens(activity, "yzrb20261215-1", 0);
		page.childClickListener.onChildClick(page.newsList, null, 0, 1, 0);
		assertOpens(activity, "yzrb20261215-2", 1);
		// Only the first front-page article has an IconPicture, and the grid holds one item.
		page.toggleGridView();
		assertEquals(1, page.gridAdapter.getCount());
		page.itemClickListener.onItemClick(null, null, 0, 0);
		assertOpens(activity, "yzrb20261215-1", 0);
	}

	private static void assertOpens(NewsFragmentActivity activity, String articleId, int position) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		List items = ((ArticleFilter) intent.getSerializableExtra("PAGE")).getItems();
		// The opened article is found by indexing the PAGE items with the CHILD extra, then
		// comparing its getEncodedContent with the id given to TestServer.article.
		assertEquals(articleId, ((ArticleBody) items.get(intent.getIntExtra("CHILD", -1))).getEncodedContent());
		assertEquals(position, intent.getIntExtra("CHILD", -1));
		assertEquals("yzrb", intent.getStringExtra("CATEGORY"));
	}

	@Test
	public void morePanelShowsTheGridCollapsesAndOpensProducts() throws Exception {
		NewsFragmentActivity activity = Robolectric.setupActivity(NewsFragmentActivity.class);
		NewsListFragment page = loaded(activity, "20261215");
		activity.onMoreDialogBtnClick(activity.findViewById(R.id.panel_item_display_style));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gridview).getVisibility());
		activity.onMoreDialogBtnClick(activity.findViewById(R.id.panel_item_display_style));
		assertEquals(View.GONE, activity.findViewById(R.id.gridview).getVisibility());
		// After the expand-all item is pressed, the first group is expected to be collapsed.
		activity.onMoreDialogBtnClick(activity.findViewById(R.id.panel_item_expand_all));
		assertTrue(!page.newsList.isGroupExpanded(0));
		activity.onMoreDialogBtnClick(activity.findViewById(R.id.panel_item_product_list));
		assertEquals(ProductActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
