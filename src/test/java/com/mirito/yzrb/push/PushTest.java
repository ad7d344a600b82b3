/*
 * Drives PushService, BootReceiver and PushListActivity against a TestServer holding a push list
 * and one pushed article list. setUp publishes messages 1 to 3, of which only message 3 carries a
 * path. The tests read the posted notifications, the stored max_push_id and last_refresh_time
 * preferences, and the intents the notifications carry.
 */
package com.mirito.yzrb.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.model2.VersionInfo;
import com.mirito.yzrb.ui.ArticleActivity;
import com.mirito.yzrb.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** The push service and the pushed article list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	TestServer content;
	Context app;
	ShadowNotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		content = new TestServer().put("push/3.xml", "<L>" + TestServer.article("31", "推送文章", "") + "</L>");
		messages(3);
	}

	private void messages(int count) throws Exception {
		StringBuilder xml = new StringBuilder("<P>");
		for (int i = 1; i <= count; i++) {
			// Only message 3 gets a path, pointing at the push/3.xml written in setUp.
			xml.append("<PushMessage><ID>").append(i).append("</ID><Message>{\"aps\":{\"alert\":\"消息").append(i).append("\"}")
					.append(i == 3 ? ",\"path\":\"push/3.xml\"" : "").append("}</Message></PushMessage>");
		}
		content.put("PushMessage/PushMessageList.xml", xml.append("</P>").toString());
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	private void startService() {
		// create and then one start command, as the system would deliver them.
		Robolectric.buildService(PushService.class).create().startCommand(0, 1);
	}

	@Test
	public void pollingNotifiesNewMessagesOnceAndReArmsItsAlarm() throws Exception {
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The boot receiver must start PushService.
		assertEquals(PushService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
				.getComponent().getClassName());
		startService();
		assertTrue(TestServer.waitFor(() -> notifications.size() == 3));
		// Each notification is posted with the message ID as its id, the alert as its text and the
		// app name as its title.
		Notification third = notifications.getNotification(3);
		assertEquals("消息3", third.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(app.getString(R.string.app_name), third.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(3, prefs().getInt("max_push_id", 0));
		// After polling, the service schedules an alarm for the next poll.
		assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

		messages(4);
		startService();
		Thread.sleep(300);
		// A start soon after a poll does not fetch again: message 4 is not yet seen and
		// max_push_id stays 3.
		assertEquals(3, prefs().getInt("max_push_id", 0));

		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// Resetting last_refresh_time to 0 is what lets the next start poll again.
		prefs().edit().putLong("last_refresh_time", 0).commit();
		startService();
		assertTrue(TestServer.waitFor(() -> prefs().getInt("max_push_id", 0) == 4));
		// With the old notifications cleared, only message 4 is posted, and messages 1 to 3 are
		// not repeated because their IDs do not exceed max_push_id.
		assertEquals(1, notifications.size());
		assertNotNull(notifications.getNotification(4));
	}

	@Test
	public void aNotificationWithAPathOpensItsArticlesThenHome() throws Exception {
		startService();
		assertTrue(TestServer.waitFor(() -> notifications.size() == 3));
		// Message 3 has a path, so its notification opens an activity. Message 1 has none, and its
		// intent names no component.
		Intent tap = shadowOf(notifications.getNotification(3).contentIntent).getSavedIntent();
		assertNull(shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent().getComponent());
		final PushListActivity list = Robolectric.buildActivity(PushListActivity.class, tap).setup().get();
		// articleList is set once the pushed list has loaded.
		assertTrue(TestServer.waitFor(() -> list.articleList != null));
		ListView listView = (ListView) list.findViewById(R.id.list);
		shadowOf(listView).performItemClick(0);
		Intent article = shadowOf(list).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
		list.finish();
		// Finishing the list starts MainActivity, so leaving the pushed articles lands on the home
		// screen.
		assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		// The tap intent carries the message as push_message, with its path kept in build.
		assertEquals("push/3.xml", ((VersionInfo) tap.getSerializableExtra("push_message")).getBuild());
	}
}
