/*
 * Drives the citizen-reporter screens in Robolectric, starting from the home entry, against a
 * TestServer whose in-memory state the tests both seed and inspect. That state covers users,
 * reports, verify codes, code times and devices. setUp serves a list of 25 reports, with pictures
 * only on the first, plus statistics for user 101. signedIn must run before a screen reads the
 * user id. Each test clicks a view, takes the started intent from the shadow, builds the next
 * activity from it, and uses TestServer.waitFor to wait for background loads before asserting.
 * Results go back to callers through receiveResult.
 */
package com.mirito.yzrb.ui.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hualong.framework.util.FileCacheUtils;
import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.model2.Article;
import com.mirito.yzrb.ui.MainActivity;
import com.mirito.yzrb.ui.NewsHomeFragment;
import com.mirito.yzrb.ui.ShowPictureActivity;
import com.mirito.yzrb.ui.more.MoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Citizen reporter, from the home entry: tabs, feed, publishing, drafts, sign-in and the personal page. */
@RunWith(RobolectricTestRunner.class)
public class CitizenTest {
	/**
	 * Rebuilt by setUp for every test; its server field is where tests add users and read back
	 * reports, codes and edits.
	 */
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// Twenty-five reports, so a first page of twenty leaves five for one load-more. The ids r1
		// to r25 make the paging cursor visible. Only report 1 carries two picture paths joined by
		// "%%", which the picture viewer later counts.
		StringBuilder reports = new StringBuilder("<ReportList>");
		for (int i = 1; i <= 25; i++) {
			reports.append("<Report><ReportID>r").append(i).append("</ReportID><UserName>市民").append(i)
					.append("</UserName><Time>2026-12-15 09:").append(10 + i).append("</Time><Location>文昌路</Location><Content>报料")
					.append(i).append("</Content>").append(i == 1 ? "<Pictures>Citizen/p1.png%%Citizen/p2.png</Pictures>" : "")
					.append("</Report>");
		}
		// put registers a response body for a path and copy reuses the file at the first path
		// under the second. Both return the server, so the calls chain. The statistics file is
		// keyed by user 101, the id signedIn uses.
		content = new TestServer().put("Citizen/ReportList.xml", reports.append("</ReportList>").toString())
				.copy("weather_info/WeatherIcons/sunny.png", "Citizen/p1.png")
				.put("Citizen/Statistics_101.xml", "<Statistics><ViewCount>3</ViewCount><CommentCount>1</CommentCount><LikeCount>2</LikeCount></Statistics>");
	}

	/** A user of the server, signed in on this device. */
	private void signedIn() {
		// A LinkedHashMap of the fields the server holds for a user. Gender "1" appears later as
		// the female label, and the three-character description is what the signature counter
		// starts from.
		Map<String, String> user = new LinkedHashMap<String, String>();
		user.put("phone", "13800000000");
		user.put("userName", "小王");
		user.put("gender", "1");
		user.put("description", "爱拍照");
		user.put("likeCount", "5");
		user.put("replyCount", "7");
		// Adding the user to the server and writing its id to preferences together make the app
		// behave as signed in; either one alone is not enough for the personal page to load.
		content.server.users.put("101", user);
		PreferenceUtils.putString(MyApplication.getContext(), "user_id", "101");
	}

	/**
	 * Goes through the real home entry. The first fragment of MainActivity holds the entry views,
	 * and clicking the citizen entry records the intent that is then used to build and set up
	 * CitizenActivity.
	 */
	static CitizenActivity openFromHome() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		entries.getView().findViewById(R.id.home_citizen).performClick();
		return Robolectric.buildActivity(CitizenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** A view of the shown tab: the hosted window is a namespace of its own. */
	static View inTab(CitizenActivity citizen, int id) {
		// The tab content is the first child of content_container; searching inside it keeps views
		// of other windows with the same id from matching.
		return ((ViewGroup) citizen.findViewById(R.id.content_container)).getChildAt(0).findViewById(id);
	}

	private static CitizenReporterActivity feed(CitizenActivity citizen) {
		// The list's context is the hosted CitizenReporterActivity, so the cast exposes the feed's
		// items, adapter and loading flag.
		return (CitizenReporterActivity) inTab(citizen, R.id.listview).getContext();
	}

	@Test
	public void tabsRouteToFeedPublishingSignInAndSettings() throws Exception {
		CitizenActivity citizen = openFromHome();
		assertTrue(inTab(citizen, R.id.listview) != null);
		citizen.findViewById(R.id.write_btn).performClick();
		// getNextStartedActivityForResult consumes the recorded start, so each button is clicked
		// and checked before the next one.
		assertEquals(PublishActivity.class.getName(), shadowOf(citizen).getNextStartedActivityForResult().intent.getComponent().getClassName());
		citizen.findViewById(R.id.user_btn).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(citizen).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// Request code 0 is the one that the later receiveResult call answers.
		assertEquals(0, login.requestCode);
		citizen.findViewById(R.id.more_btn).performClick();
		assertEquals(MoreActivity.class.getName(), shadowOf(citizen).getNextStartedActivity().getComponent().getClassName());

		// The user is registered only now, so the personal tab's name can only come from the load
		// that follows the sign-in result.
		signedIn();
		// Returning RESULT_OK for the login intent brings up the personal page inside the tab; the
		// name arrives in the background, so it is polled.
		shadowOf(citizen).receiveResult(login.intent, Activity.RESULT_OK, null);
		final TextView name = (TextView) inTab(citizen, R.id.personal_info_name);
		assertTrue(TestServer.waitFor(() -> "小王".equals(name.getText().toString())));
	}

	@Test
	public void feedPagesByTheLastReportAndOpensItsPictures() throws Exception {
		CitizenActivity citizen = openFromHome();
		final CitizenReporterActivity feed = feed(citizen);
		// The first page holds 20 of the 25 reports, and isLoading turning false marks the end of
		// the load.
		assertTrue(TestServer.waitFor(() -> feed.items != null && feed.items.size() == 20 && !feed.isLoading));
		View row = feed.adapter.getView(0, null, feed.listView);
		assertEquals("市民1", ((TextView) row.findViewById(R.id.citizen_list_name)).getText().toString());
		assertEquals("报料1", ((TextView) row.findViewById(R.id.citizen_list_content)).getText().toString());
		assertEquals("文昌路", ((TextView) row.findViewById(R.id.citizen_list_location)).getText().toString());
		// r20, the last id of the first page, is the cursor for the next request.
		assertEquals("r20", feed.getLastItemId(feed.items));

		feed.loadMoreButton.performClick();
		// The second page brings the remaining 5. With nothing left, the button shows the
		// all-loaded text and is disabled.
		assertTrue(TestServer.waitFor(() -> feed.items.size() == 25 && !feed.isLoading));
		assertEquals("已全部加载", feed.loadMoreButton.getText().toString());
		assertFalse(feed.loadMoreButton.isEnabled());
		// A refresh drops the paged items and reloads only the first 20.
		new ReporterRefreshListener(feed).onRefresh();
		assertTrue(TestServer.waitFor(() -> feed.items.size() == 20 && !feed.isLoading));

		// The position is shifted by the header count so the click lands on report 1, the only one
		// with pictures.
		feed.itemClickListener.onItemClick(feed.listView, null, feed.listView.getHeaderViewsCount(), 0);
		Intent pictures = shadowOf(citizen).getNextStartedActivity();
		ShowPictureActivity viewer = Robolectric.buildActivity(ShowPictureActivity.class, pictures).setup().get();
		// "1 / 2" counts the two paths split on "%%" in report 1.
		assertEquals("1 / 2", ((TextView) viewer.findViewById(R.id.page_indicator)).getText().toString());
		assertEquals("报料1", ((TextView) viewer.findViewById(R.id.title)).getText().toString());

		// back_area belongs to the hosted feed, yet it finishes the parent CitizenActivity.
		feed.findViewById(R.id.back_area).performClick();
		assertTrue(citizen.isFinishing());
	}

	@Test
	public void publishingSendsTheReportAndCancellingKeepsADraft() throws Exception {
		// Signing in first makes the sent report carry user 101's name as its author.
		signedIn();
		CitizenActivity citizen = openFromHome();
		citizen.findViewById(R.id.write_btn).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult write = shadowOf(citizen).getNextStartedActivityForResult();

		// Three PublishActivity instances are built from the same intent, one per case: empty
		// cancel, cancel with text, and send.
		PublishActivity cancelled = Robolectric.buildActivity(PublishActivity.class, write.intent).setup().get();
		cancelled.findViewById(R.id.publish_cancel).performClick();
		assertTrue(cancelled.isFinishing());
		// Cancelling with nothing typed stores no draft, so the cache entry stays null.
		assertNull(FileCacheUtils.readObject(cancelled, "file_draft"));
		PublishActivity kept = Robolectric.buildActivity(PublishActivity.class, write.intent).setup().get();
		((EditText) kept.findViewById(R.id.publish_content)).setText("桥上堵车");
		kept.findViewById(R.id.publish_cancel).performClick();
		// With text typed, cancelling stores a list of Article under "file_draft", and the typed
		// content becomes the summary.
		assertEquals("桥上堵车", ((Article) ((List) FileCacheUtils.readObject(kept, "file_draft")).get(0)).getSummary());

		final PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, write.intent).setup().get();
		((EditText) publish.findViewById(R.id.publish_content)).setText("运河边开了新书店");
		((EditText) publish.findViewById(R.id.publish_location)).setText("东关街");
		publish.findViewById(R.id.publish_send).performClick();
		// Sending runs in the background. The screen finishes with RESULT_OK, and the server's
		// first recorded report holds the text.
		assertTrue(TestServer.waitFor(() -> publish.isFinishing()));
		assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
		assertTrue(content.server.reports.get(0).contains("运河边开了新书店"));

		// After the result is handed back and the feed is refreshed, the new report is first in
		// the list, with the signed-in user's name as author.
		shadowOf(citizen).receiveResult(write.intent, Activity.RESULT_OK, null);
		final CitizenReporterActivity feed = feed(citizen);
		new ReporterRefreshListener(feed).onRefresh();
		assertTrue(TestServer.waitFor(() -> !feed.isLoading && feed.items != null
				&& "运河边开了新书店".equals(((Article) feed.items.get(0)).getSummary())));
		assertEquals("小王", ((Article) feed.items.get(0)).getAuthor());
	}

	@Test
	public void draftsListReopenAndDelete() throws Exception {
		// With no drafts stored, the empty view shows and the content layout is gone.
		DraftListActivity empty = Robolectric.setupActivity(DraftListActivity.class);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.content_layout).getVisibility());

		signedIn();
		// Each draft comes from cancelling a filled publish screen, which adds to the same cached
		// list; two cancels leave two drafts.
		for (String text : new String[] { "草稿一", "草稿二" }) {
			PublishActivity publish = Robolectric.setupActivity(PublishActivity.class);
			((EditText) publish.findViewById(R.id.publish_content)).setText(text);
			publish.findViewById(R.id.publish_cancel).performClick();
		}
		final DraftListActivity drafts = Robolectric.setupActivity(DraftListActivity.class);
		assertEquals(2, drafts.drafts.size());
		assertEquals(View.GONE, drafts.findViewById(R.id.empty).getVisibility());

		// Position 1 is the second draft. It reopens PublishActivity for a result, with request
		// code 0 and the draft's text filled in.
		drafts.itemClickListener.onItemClick(null, null, 1, 1);
		org.robolectric.shadows.ShadowActivity.IntentForResult reopen = shadowOf(drafts).getNextStartedActivityForResult();
		assertEquals(0, reopen.requestCode);
		final PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, reopen.intent).setup().get();
		assertEquals("草稿二", ((EditText) publish.findViewById(R.id.publish_content)).getText().toString());
		// Sending the reopened draft and returning RESULT_OK removes it from the list, leaving 1.
		publish.findViewById(R.id.publish_send).performClick();
		assertTrue(TestServer.waitFor(() -> publish.isFinishing()));
		shadowOf(drafts).receiveResult(reopen.intent, Activity.RESULT_OK, null);
		assertEquals(1, drafts.drafts.size());

		// A long press on the last draft opens a dialog whose first item deletes it. The empty
		// view returns and the cached list is empty rather than absent.
		drafts.itemLongClickListener.onItemLongClick(null, null, 0, 0);
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(0);
		assertEquals(View.VISIBLE, drafts.findViewById(R.id.empty).getVisibility());
		assertTrue(((List) FileCacheUtils.readObject(drafts, "file_draft")).isEmpty());
	}

	/**
	 * Fills the phone, code and nickname fields; an empty string clears a field.
	 */
	private static void type(LoginActivity login, String phone, String code, String name) {
		((EditText) login.findViewById(R.id.login_username)).setText(phone);
		((EditText) login.findViewById(R.id.login_password)).setText(code);
		((EditText) login.findViewById(R.id.login_edit_name)).setText(name);
	}

	/**
	 * The stored code is removed first, so finding it after the toast proves a new code was issued
	 * for this phone. A rise in the toast count is the sign that the request has ended.
	 */
	private String requestCode(LoginActivity login, String phone) throws Exception {
		type(login, phone, "", "");
		content.server.verifyCodes.remove(phone);
		int shown = ShadowToast.shownToastCount();
		login.findViewById(R.id.btn_verify).performClick();
		assertTrue(TestServer.waitFor(() -> ShadowToast.shownToastCount() > shown));
		assertTrue(content.server.verifyCodes.containsKey(phone));
		return content.server.verifyCodes.get(phone);
	}

	/**
	 * Counting toasts before the click keeps an older toast from being read as this attempt's
	 * message.
	 */
	private static String loginToast(LoginActivity login, String phone, String code, String name) throws Exception {
		type(login, phone, code, name);
		int shown = ShadowToast.shownToastCount();
		login.findViewById(R.id.login_btn).performClick();
		assertTrue(TestServer.waitFor(() -> ShadowToast.shownToastCount() > shown));
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void signInStoresTheUserAndEachRefusalShowsItsMessage() throws Exception {
		// Registering user 101 makes its phone and nickname taken. Clearing the id then starts the
		// screen signed out.
		signedIn();
		PreferenceUtils.putString(MyApplication.getContext(), "user_id", null);
		final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		String code = requestCode(login, "13900000000");
		// Picks a code that can never equal the issued one, so only the code check can fail.
		assertEquals("验证码错误，请检查", loginToast(login, "13900000000", code.equals("000000") ? "111111" : "000000", "小李"));
		// User 101's nickname is refused as taken, even with a valid code.
		assertEquals("此昵称太受欢迎，已有人抢了", loginToast(login, "13900000000", code, "小王"));
		// Backdating the code's issue time by 11 minutes makes it count as expired.
		content.server.codeTimes.put("13900000000", System.currentTimeMillis() - 11 * 60 * 1000);
		assertEquals("验证码已过期，请重新获取", loginToast(login, "13900000000", code, "小李"));
		java.util.Set<String> others = new java.util.HashSet<String>(java.util.Arrays.asList("a", "b", "c"));
		// Three other devices on record for user 101 push its sign-in over the device limit.
		content.server.devices.put("101", others);
		assertEquals("可用设备数超限额", loginToast(login, "13800000000", requestCode(login, "13800000000"), ""));
		// A phone that was never sent a code gets the generic error.
		assertEquals("其他错误", loginToast(login, "13700000000", "123456", "小李"));

		// A fresh code with an unused nickname succeeds. The new user gets the next id, 102, which
		// is stored in preferences, and the screen finishes with RESULT_OK.
		assertEquals("登录成功", loginToast(login, "13900000000", requestCode(login, "13900000000"), "小李"));
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("102", PreferenceUtils.getString(login, "user_id"));
	}

	/** Runs the service's poll for the intent on a thread of its own, as its worker would. */
	private static void poll(final Intent service) {
		// The service is created but not started, so the test calls its handler itself.
		final CheckNotificationService checker = Robolectric.buildIntentService(CheckNotificationService.class, service).create().get();
		// onHandleIntent is protected and is reached by reflection. Running it on its own thread
		// lets it block or wait between polls while the test keeps checking.
		Thread poll = new Thread(() -> {
			try {
				java.lang.reflect.Method handle = CheckNotificationService.class.getDeclaredMethod("onHandleIntent", Intent.class);
				handle.setAccessible(true);
				handle.invoke(checker, service);
			} catch (Exception e) {
				// Turns a reflection or handler failure into an assertion error on the poll
				// thread.
				throw new AssertionError(e);
			}
		});
		// A daemon thread, so a poll that keeps waiting cannot keep the test JVM alive.
		poll.setDaemon(true);
		poll.start();
	}

	private static long failedPolls() {
		// Each failed fetch logs one error under the service's tag, so this count is the number of
		// failures.
		return org.robolectric.shadows.ShadowLog.getLogsForTag("CheckNotificationService").stream()
				.filter(log -> log.type == android.util.Log.ERROR).count();
	}

	@Test
	public void personalPageShowsInfoAndNotificationsAndEditsAreSaved() throws Exception {
		signedIn();
		CitizenActivity citizen = openFromHome();
		citizen.findViewById(R.id.user_btn).performClick();
		final TextView counts = (TextView) inTab(citizen, R.id.personal_info_counts);
		// The like and reply figures are the user record's likeCount 5 and replyCount 7.
		assertTrue(TestServer.waitFor(() -> "报料 0 · 赞 5 · 回复 7".equals(counts.getText().toString())));

		// Opening the personal page starts the notification service, with the user id as the
		// "notiUserId" extra.
		Intent service = shadowOf(citizen.getApplication()).getNextStartedService();
		assertEquals("101", service.getStringExtra("notiUserId"));
		poll(service);
		final TextView noti = (TextView) inTab(citizen, R.id.personal_info_noti);
		// Six equals the sum of the three counts served for user 101: 3 + 1 + 2.
		assertTrue(TestServer.waitFor(() -> "新通知 6 条".equals(noti.getText().toString())));
		// A user whose counts the server lacks: after a failed fetch the next waits 30 s.
		poll(new Intent(service).putExtra("notiUserId", "999"));
		// One failure is logged at once. A second later the count is still 1, so no new fetch
		// happened within that wait.
		assertTrue(TestServer.waitFor(() -> failedPolls() == 1));
		Thread.sleep(1000);
		assertEquals(1, failedPolls());

		inTab(citizen, R.id.personal_info_edit).performClick();
		Intent editIntent = shadowOf(citizen).getNextStartedActivity();
		// The default is true, so a missing extra would fail this check as well as a true one.
		assertFalse(editIntent.getBooleanExtra("boolean", true));
		final EditPersonalInfoActivity edit = Robolectric.buildActivity(EditPersonalInfoActivity.class, editIntent).setup().get();
		assertTrue(TestServer.waitFor(() -> "小王".equals(edit.nameText.getText().toString())));
		// Gender "1" in the user record shows as the female label.
		assertEquals("女", edit.genderText.getText().toString());

		edit.findViewById(R.id.signature_block).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult sign = shadowOf(edit).getNextStartedActivityForResult();
		EditNameAndSignatureActivity editor = Robolectric.buildActivity(EditNameAndSignatureActivity.class, sign.intent).setup().get();
		// The counter shows the characters left out of 70: 70 − 3 = 67 for the stored signature,
		// and 70 − 4 = 66 after four characters are typed.
		assertEquals(String.valueOf(70 - "爱拍照".length()), editor.countText.getText().toString());
		editor.signatureEdit.setText("喜欢骑车");
		assertEquals("66", editor.countText.getText().toString());
		editor.findViewById(R.id.refresh_button).performClick();
		// The editor's result code and intent are handed to the edit screen by hand, and its
		// signature text takes the new value.
		shadowOf(edit).receiveResult(sign.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		assertEquals("喜欢骑车", edit.signatureText.getText().toString());

		edit.findViewById(R.id.gender_block).performClick();
		// The first item of the gender dialog is saved as "0". Pressing refresh_button then sends
		// both edits, and the screen finishes once they are stored.
		shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(0);
		edit.findViewById(R.id.refresh_button).performClick();
		assertTrue(TestServer.waitFor(() -> edit.isFinishing()));
		assertEquals("喜欢骑车", content.server.users.get("101").get("description"));
		assertEquals("0", content.server.users.get("101").get("gender"));
	}
}
