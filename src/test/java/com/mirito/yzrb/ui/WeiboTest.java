/*
 * Covers Weibo from its home entry: sign-in through the server's authorize page, the timeline, a
 * status with its quote and picture, and the comment list. It also checks the token rules in
 * WeiboAuthUtils and the callback-URL parsing in WeiboLoginActivity. setUp serves a timeline whose
 * newer status quotes an older one that has a picture, plus three comments on the newer status.
 * signedIn registers a token on the server and saves it locally, and tests that need a signed-in
 * screen call it before opening one. The screens reload on resume, so controller.pause().resume()
 * is how the tests make them re-read the sign-in state.
 */
package com.mirito.yzrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.util.WeiboAuthUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** Weibo, from the home entry: sign-in through the server's page, timeline, status detail and comments. */
@RunWith(RobolectricTestRunner.class)
public class WeiboTest {
	TestServer content;

	/**
	 * A picture name adds thumbnail and original URLs under the Weibo path; more appends extra
	 * nodes such as the user, the counts or a retweet.
	 */
	private static String status(long id, String time, String text, String pic, String more) {
		return "<Status><ID>" + id + "</ID><CreatedAt>" + time + "</CreatedAt><Text>" + text + "</Text>"
				+ (pic != null ? "<ThumbnailPic>http://mirror.example:18009/Weibo/" + pic + "</ThumbnailPic><OriginalPic>http://mirror.example:18009/Weibo/"
						+ pic + "</OriginalPic>" : "") + more + "</Status>";
	}

	@Before
	public void setUp() throws Exception {
		String original = status(1, "2026-12-14 18:00:00", "瘦西湖初雪", "s1.png", "<User>扬州发布</User><CommentsCount>8</CommentsCount><RepostsCount>5</RepostsCount>");
		// Status 2 wraps status 1 as its retweet, and the timeline lists 2 before 1, so row 0 is
		// the quoting status.
		String quoting = status(2, "2026-12-15 09:30:00", "转发：雪后游园注意安全", null,
				"<User>扬州日报</User><CommentsCount>3</CommentsCount><RepostsCount>1</RepostsCount><Retweeted>" + original + "</Retweeted>");
		StringBuilder comments = new StringBuilder("<Statuses>");
		for (int i = 1; i <= 3; i++) {
			// Comment IDs 21 to 23, tied to status 2 through the file name Comments_2.
			comments.append(status(20 + i, "2026-12-15 10:0" + i + ":00", "评论" + i, null, "<User>读者" + i + "</User>"));
		}
		// The weather icon image is served as status 1's picture.
		content = new TestServer().put("Weibo/Timeline_yzrb.xml", "<Statuses>" + quoting + original + "</Statuses>")
				.put("Weibo/Comments_2.xml", comments.append("</Statuses>").toString())
				.copy("weather_info/WeatherIcons/sunny.png", "Weibo/s1.png");
	}

	private void signedIn() {
		// The server accepts token t1 for w1, and saving the same pair locally makes isAuthorized
		// true.
		content.server.weiboTokens.put("t1", "w1");
		WeiboAuthUtils.saveToken(MyApplication.getContext(), "t1", "r1", "w1");
	}

	private static ActivityController<WeiboActivity> openFromHome() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		entries.getView().findViewById(R.id.home_weibo).performClick();
		// The entry's started intent builds the screen, and the controller is returned so tests
		// can pause and resume it.
		return Robolectric.buildActivity(WeiboActivity.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	@Test
	public void signInThroughTheServersPageThenTheTimelineShows() throws Exception {
		ActivityController<WeiboActivity> controller = openFromHome();
		final WeiboActivity weibo = controller.get();
		assertEquals(View.VISIBLE, weibo.findViewById(R.id.login_layout).getVisibility());
		// When not authorized, the screen shows its login layout and starts the login page itself,
		// asking for user info.
		Intent login = shadowOf(weibo).getNextStartedActivity();
		assertTrue(login.getBooleanExtra("getuserinfo", false));
		// Retry starts the same authorize URL again.
		weibo.findViewById(R.id.login_layout_retry_btn).performClick();
		assertEquals(login.getStringExtra("URL"), shadowOf(weibo).getNextStartedActivity().getStringExtra("URL"));

		final WeiboLoginActivity page = Robolectric.buildActivity(WeiboLoginActivity.class, login).setup().get();
		WebView web = (WebView) page.findViewById(R.id.login_web_view);
		assertEquals(login.getStringExtra("URL"), shadowOf(web).getLastLoadedUrl());
		// The WebView does not really load pages, so the test requests the authorize URL itself
		// without following redirects and reads the 302's Location header, which is the callback.
		HttpURLConnection signIn = (HttpURLConnection) new URL(login.getStringExtra("URL")).openConnection();
		signIn.setInstanceFollowRedirects(false);
		assertEquals(302, signIn.getResponseCode());
		String callback = signIn.getHeaderField("Location");
		// The page's WebViewClient must intercept the callback; the code exchange that follows
		// finishes the page and leaves an authorized token.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback));
		assertTrue(TestServer.waitFor(() -> page.isFinishing()));
		assertTrue(WeiboAuthUtils.isAuthorized(page));

		// Resuming reloads with the new token, which brings in the two statuses.
		controller.pause().resume();
		assertTrue(TestServer.waitFor(() -> weibo.weiboAdapter.getCount() == 2));
		assertEquals(View.VISIBLE, weibo.loggedInLayout.getVisibility());
		assertEquals(View.GONE, weibo.findViewById(R.id.login_layout).getVisibility());
		View row = weibo.weiboAdapter.getView(0, null, weibo.weiboListView);
		assertEquals("转发：雪后游园注意安全", ((TextView) row.findViewById(R.id.wb_item_content)).getText().toString());
		assertEquals("扬州日报", ((TextView) row.findViewById(R.id.wb_item_name)).getText().toString());

		// Cancelling clears the token, so the next resume hides the logged-in layout until
		// signedIn restores it.
		WeiboAuthUtils.cancelLogin(weibo);
		controller.pause().resume();
		assertEquals(View.GONE, weibo.loggedInLayout.getVisibility());
		signedIn();
		controller.pause().resume();
		assertEquals(View.VISIBLE, weibo.loggedInLayout.getVisibility());
		assertEquals(View.GONE, weibo.findViewById(R.id.login_layout).getVisibility());
	}

	@Test
	public void backWalksTheSignInHistoryThenCancels() {
		Intent login = new Intent(MyApplication.getContext(), WeiboLoginActivity.class).putExtra("URL", "http://mirror.example:18009/Weibo/authorize");
		WeiboLoginActivity page = Robolectric.buildActivity(WeiboLoginActivity.class, login).setup().get();
		WebView web = (WebView) page.findViewById(R.id.login_web_view);
		// With two history entries, the first back only steps back in the WebView and the second
		// finishes the page.
		shadowOf(web).pushEntryToHistory("http://mirror.example:18009/Weibo/authorize");
		shadowOf(web).pushEntryToHistory("http://mirror.example:18009/Weibo/help");
		// A partial token is saved so that the check after finishing shows back leaves the app
		// unauthorized.
		WeiboAuthUtils.saveToken(page, "half", null, null);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(page.isFinishing());
		assertFalse(WeiboAuthUtils.isAuthorized(page));
	}

	@Test
	public void timelineRefreshesAndOpensTheStatusOrItsComments() throws Exception {
		signedIn();
		final WeiboActivity weibo = openFromHome().get();
		assertTrue(TestServer.waitFor(() -> weibo.weiboAdapter.getCount() == 2));
		// Header rows come before the data, so item positions are offset by the header count.
		int first = weibo.weiboListView.getHeaderViewsCount();
		weibo.itemClickListener.onItemClick(weibo.weiboListView, null, first, 0);
		// The first data row opens the detail for status 2. Long-tapping the second row shows a
		// dialog whose item 1 opens comments for status 1.
		assertEquals(2L, ((com.b.a.a.b) shadowOf(weibo).getNextStartedActivity().getSerializableExtra("STATUS")).getId());
		weibo.itemLongClickListener.onItemLongClick(weibo.weiboListView, null, first + 1, 1);
		shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Intent comments = shadowOf(weibo).getNextStartedActivity();
		assertEquals(WeiboCommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(1L, comments.getLongExtra("STATUS_ID", 0));

		// Refresh replaces the rows rather than appending to them: one status in the new file
		// leaves one row.
		content.put("Weibo/Timeline_yzrb.xml", "<Statuses>" + status(3, "2026-12-15 11:00:00", "新消息", null, "") + "</Statuses>");
		new WeiboRefreshListener(weibo).onRefresh();
		assertTrue(TestServer.waitFor(() -> weibo.weiboAdapter.getCount() == 1));
	}

	@Test
	public void detailShowsTheStatusItsQuoteAndOpensPictureAndComments() throws Exception {
		signedIn();
		final WeiboActivity weibo = openFromHome().get();
		assertTrue(TestServer.waitFor(() -> weibo.weiboAdapter.getCount() == 2));
		// Status 2 is passed as the STATUS extra, just as a row tap passes it.
		Intent open = new Intent(weibo, WeiboDetailActivity.class).putExtra("STATUS", (com.b.a.a.b) weibo.weiboAdapter.getItem(0));
		WeiboDetailActivity detail = Robolectric.buildActivity(WeiboDetailActivity.class, open).setup().get();
		assertEquals("转发：雪后游园注意安全", ((TextView) detail.findViewById(R.id.wb_content)).getText().toString());
		// The creation time is shown with a two-digit year and without seconds.
		assertEquals("26-12-15 09:30", ((TextView) detail.findViewById(R.id.wb_time)).getText().toString());
		// The reply and repost buttons show the comment and repost counts. With no picture of its
		// own, status 2 hides its image container and shows the quote as "user: text".
		assertEquals("3", ((Button) detail.findViewById(R.id.wb_replies_btn)).getText().toString());
		assertEquals("1", ((Button) detail.findViewById(R.id.wb_retweet_btn)).getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.wb_image_container).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.wb_quote_container).getVisibility());
		assertEquals("扬州发布: 瘦西湖初雪", ((TextView) detail.findViewById(R.id.wb_quote_content)).getText().toString());
		// The quote's thumbnail loads in the background, so the drawable is polled.
		assertTrue(TestServer.waitFor(() -> detail.quoteImageView.getDrawable() != null));

		detail.quoteImageView.performClick();
		Intent picture = shadowOf(detail).getNextStartedActivity();
		// Tapping the quote image opens the viewer with the original picture URL; a single path
		// gives "1 / 1".
		assertEquals("http://mirror.example:18009/Weibo/s1.png", picture.getStringExtra("path"));
		ShowPictureActivity viewer = Robolectric.buildActivity(ShowPictureActivity.class, picture).setup().get();
		assertEquals("1 / 1", ((TextView) viewer.findViewById(R.id.page_indicator)).getText().toString());

		// The replies button opens comments for the status shown, 2, not for the quoted one.
		detail.findViewById(R.id.wb_replies_btn).performClick();
		assertEquals(2L, shadowOf(detail).getNextStartedActivity().getLongExtra("STATUS_ID", 0));
	}

	@Test
	public void commentsListAndRefresh() throws Exception {
		signedIn();
		Intent open = new Intent(MyApplication.getContext(), WeiboCommentActivity.class).putExtra("STATUS_ID", 2L);
		final WeiboCommentActivity comments = Robolectric.buildActivity(WeiboCommentActivity.class, open).setup().get();
		assertTrue(TestServer.waitFor(() -> comments.commentAdapter.getCount() == 3));
		// Row 2 is the third comment, in file order.
		View row = comments.commentAdapter.getView(2, null, comments.listView);
		assertEquals("评论3", ((TextView) row.findViewById(R.id.wb_item_content)).getText().toString());
		assertEquals("读者3", ((TextView) row.findViewById(R.id.wb_item_name)).getText().toString());
		content.put("Weibo/Comments_2.xml", "<Statuses>" + status(30, "2026-12-15 12:00:00", "新评论", null, "<User>读者9</User>") + "</Statuses>");
		// As on the timeline, refresh replaces the rows: one comment in the new file leaves one
		// row.
		new CommentRefreshListener(comments).onRefresh();
		assertTrue(TestServer.waitFor(() -> comments.commentAdapter.getCount() == 1));
	}

	@Test
	public void signInRulesAndCallbackParsing() {
		// Saving an empty token leaves the app unauthorized.
		WeiboAuthUtils.saveToken(MyApplication.getContext(), "", null, null);
		assertFalse(WeiboAuthUtils.isAuthorized(MyApplication.getContext()));
		signedIn();
		assertTrue(WeiboAuthUtils.isAuthorized(MyApplication.getContext()));
		WeiboAuthUtils.cancelLogin(MyApplication.getContext());
		assertFalse(WeiboAuthUtils.isAuthorized(MyApplication.getContext()));

		// Both the query and the fragment are read, and the fragment's code replaces the query's.
		// Values are percent-decoded, so code is b2, state is "x y" and uid is 7.
		Bundle both = WeiboLoginActivity.parseCallbackUrl("weiboconnect://mirito.yzrb/callback?code=a1&state=x%20y#code=b2&uid=7");
		assertEquals("b2", both.getString("code"));
		assertEquals("x y", both.getString("state"));
		assertEquals("7", both.getString("uid"));
		// A string that is not a URL yields an empty bundle.
		assertTrue(WeiboLoginActivity.parseCallbackUrl("not a url").isEmpty());
		// An empty value and a key with no "=" both come back as empty strings.
		Bundle bare = WeiboLoginActivity.parseCallbackUrl("weiboconnect://mirito.yzrb/callback?code=d4&state=&scope");
		assertEquals("d4", bare.getString("code"));
		assertEquals("", bare.getString("state"));
		assertEquals("", bare.getString("scope"));
		WeiboLoginActivity page = Robolectric.buildActivity(WeiboLoginActivity.class,
				new Intent().putExtra("URL", "about:blank")).setup().get();
		// extractCode returns the code parameter, or null when the callback carries none, as with
		// an error callback.
		assertEquals("c9", page.extractCode("weiboconnect://mirito.yzrb/callback?code=c9"));
		assertNull(page.extractCode("weiboconnect://mirito.yzrb/callback?error=denied"));
	}
}
