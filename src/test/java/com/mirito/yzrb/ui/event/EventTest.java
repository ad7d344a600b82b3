/*
 * Tests the event center, opened from the home entry, against a TestServer serving eleven events
 * and a sign-up map. In that list, event 5 has a start time without a date part, event 2 has vote
 * status 0, event 3 has status 2 and the rest have status 1. User 101 is already signed up for e4.
 * openFromHome waits for the first page of ten, and the tests then build rows through
 * adapter.getView to check text, button images and clickability. Sign-up goes through the server's
 * signUps map, which the tests read back.
 */
package com.mirito.yzrb.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.model2.ArticleMeta;
import com.mirito.yzrb.ui.MainActivity;
import com.mirito.yzrb.ui.NewsHomeFragment;
import com.mirito.yzrb.ui.citizen.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Event center, from the home entry: eleven events in the four states, paging, refresh and sign-up. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {
	/**
	 * Rebuilt for every test; signUps on its server is both seeded and checked.
	 */
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// Eleven events, so a first page of ten leaves one for load-more.
		StringBuilder events = new StringBuilder("<ActivityList>");
		for (int i = 1; i <= 11; i++) {
			events.append("<Activity><ActivityID>e").append(i).append("</ActivityID><Title>活动").append(i)
					.append("</Title><Content>内容").append(i).append("</Content><Pic>Activity/e.png</Pic><Tel>0514-8765432").append(i)
					.append("</Tel><Address>文昌中路").append(i).append("号</Address><StartTime>")
					.append(i == 5 ? "12月20日" : "2026-12-20 09:00").append("</StartTime><EndTime>2026-12-21 17:00</EndTime>")
					.append("<VoteStartTime>2026-12-01 00:00</VoteStartTime><VoteEndTime>2026-12-18 00:00</VoteEndTime><VoteStatus>")
					.append(i == 2 ? 0 : i == 3 ? 2 : 1).append("</VoteStatus></Activity>");
		}
		content = new TestServer().put("Activity/ActivityList.xml", events.append("</ActivityList>").toString())
				.copy("weather_info/WeatherIcons/sunny.png", "Activity/e.png");
		// Pre-seeds a sign-up for e4 so that one row starts in the already-requested state for
		// user 101.
		content.server.signUps.put("101", new java.util.HashSet<String>(java.util.Arrays.asList("e4")));
	}

	/**
	 * Waiting for the first ten events lets callers read rows at once.
	 */
	static EventCenterActivity openFromHome() throws Exception {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		entries.getView().findViewById(R.id.home_activity).performClick();
		final EventCenterActivity events = Robolectric.buildActivity(EventCenterActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		assertTrue(TestServer.waitFor(() -> events.events != null && events.events.size() == 10));
		return events;
	}

	private static View row(EventCenterActivity events, int position) {
		return events.adapter.getView(position, null, events.listView);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int button(View row) {
		// Returns the resource id the button's drawable was created from, which tells which state
		// image is shown.
		return shadowOf(((ImageButton) row.findViewById(R.id.event_button)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eventsListPageByTheLastIdAndRefresh() throws Exception {
		final EventCenterActivity events = openFromHome();
		View first = row(events, 0);
		assertEquals("活动1", text(first, R.id.event_title));
		assertEquals("内容1", text(first, R.id.event_subtitle));
		// Start and end times keep only the part before the space. Event 5's start has no space
		// and is shown whole.
		assertEquals("活动时间：2026-12-20 至 2026-12-21", text(first, R.id.event_signup_range));
		assertEquals("报名时间：2026-12-01 至 2026-12-18", text(first, R.id.event_date_time));
		assertEquals("电话：0514-87654321", text(first, R.id.event_info));
		assertEquals("地址：文昌中路1号", text(first, R.id.event_count));
		assertEquals("活动时间：12月20日 至 2026-12-21", text(row(events, 4), R.id.event_signup_range));
		// e10, the last id on the first page, is the paging cursor, and hasMore stays true because
		// the page was full.
		assertEquals("e10", events.getLastId(events.events));
		assertTrue(events.hasMore);

		events.loadMoreButton.performClick();
		// The second page brings the one event left. hasMore turns false, the button text changes
		// and the button stops taking clicks.
		assertTrue(TestServer.waitFor(() -> events.events.size() == 11));
		assertFalse(events.hasMore);
		assertEquals("已全部加载", events.loadMoreButton.getText().toString());
		assertFalse(events.loadMoreButton.isClickable());

		new EventRefreshListener(events).onRefresh();
		// Refresh goes back to the first ten and sets hasMore again.
		assertTrue(TestServer.waitFor(() -> events.events.size() == 10 && events.hasMore));
	}

	@Test
	public void aRecycledRowDropsTheOldThumbnailAndIgnoresItsLateLoad() throws Exception {
		final EventCenterActivity events = openFromHome();
		final View recycled = row(events, 0);
		final ImageView thumb = (ImageView) recycled.findViewById(R.id.event_thumbnail_image);
		assertTrue(TestServer.waitFor(() -> thumb.getDrawable() != null));
		// The first row's URL is kept to simulate a load that finishes after the row has been
		// reused.
		String first = ((ArticleMeta) events.adapter.getItem(0)).getImageUrl();
		((ArticleMeta) events.adapter.getItem(1)).setImageUrl("Activity/e2.png");
		// Rebinding the same view to row 1, which has a different URL, clears the thumbnail right
		// away.
		events.adapter.getView(1, recycled, events.listView);
		assertNull(thumb.getDrawable());
		// A callback for the old URL is ignored, because the holder now waits for the new one.
		new EventImageCallback(events.adapter, (EventViewHolder) recycled.getTag()).onImageLoaded(new ColorDrawable(Color.RED), first);
		assertNull(thumb.getDrawable());
	}

	@Test
	public void eachStateGetsItsButton() throws Exception {
		PreferenceUtils.putString(MyApplication.getContext(), "user_id", "101");
		EventCenterActivity events = openFromHome();
		// With user 101 signed in, row 0 (status 1, not signed up) shows the request image and
		// takes clicks. Row 1 (status 0) and row 2 (status 2) show their own images. Row 3 (e4,
		// already signed up) shows the accepted image and takes no clicks.
		assertEquals(R.drawable.button_requested, button(row(events, 0)));
		assertTrue(row(events, 0).findViewById(R.id.event_button).isClickable());
		assertEquals(R.drawable.button_on_sale, button(row(events, 1)));
		assertFalse(row(events, 1).findViewById(R.id.event_button).isClickable());
		assertEquals(R.drawable.button_expired, button(row(events, 2)));
		assertEquals(R.drawable.button_accept_request, button(row(events, 3)));
		assertFalse(row(events, 3).findViewById(R.id.event_button).isClickable());
	}

	@Test
	public void signingUpIsRecordedOnceAndShown() throws Exception {
		PreferenceUtils.putString(MyApplication.getContext(), "user_id", "101");
		final EventCenterActivity events = openFromHome();
		// The click signs user 101 up for e1. The server records it and, after the reload, the row
		// shows the accepted image.
		row(events, 0).findViewById(R.id.event_button).performClick();
		assertTrue(TestServer.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(content.server.signUps.get("101").contains("e1"));
		assertTrue(TestServer.waitFor(() -> R.drawable.button_accept_request == button(row(events, 0))));

		// Submitting the same event and user again brings up the failure toast, so each sign-up is
		// recorded only once.
		events.submit("e1", "101");
		assertTrue(TestServer.waitFor(() -> "报名失败".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void signingUpSignedOutAsksForSignInThenReloads() throws Exception {
		final EventCenterActivity events = openFromHome();
		// Signed out, e4 shows the request image because no user's sign-ups apply.
		assertEquals(R.drawable.button_requested, button(row(events, 3)));
		row(events, 0).findViewById(R.id.event_button).performClick();
		ShadowActivity.IntentForResult login = shadowOf(events).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// Request code 100 identifies the sign-in started from an event button.
		assertEquals(100, login.requestCode);

		PreferenceUtils.putString(MyApplication.getContext(), "user_id", "101");
		// After the sign-in result the list reloads and e4 shows as accepted. e1 stays absent,
		// because the first click only asked for sign-in.
		shadowOf(events).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertTrue(TestServer.waitFor(() -> R.drawable.button_accept_request == button(row(events, 3))));
		assertFalse(content.server.signUps.get("101").contains("e1"));
	}
}
