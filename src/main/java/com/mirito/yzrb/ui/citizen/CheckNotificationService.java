/*
 * Polls notification statistics for the user id passed in the start intent and broadcasts the
 * total as "noti_service_num" with action "com.mirito.yzrb.noti". The total is the view, comment
 * and like counts added up. notiUserId is never reassigned inside the loop, so a non-empty id
 * keeps the IntentService worker thread polling every 30 s. An empty id returns at once.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.api.NotificationRepository;
import com.mirito.yzrb.model2.Statistics;

public class CheckNotificationService extends IntentService {

	private final String tag = getClass().getSimpleName();

	public CheckNotificationService() {
		super("CheckNotificationService");
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug(tag, "service destoryed!!");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Logger.debug(tag, "onHandleIntent");

		Bundle extras = intent.getExtras();
		// The start intent must carry extras; getExtras is dereferenced directly.
		String notiUserId = extras.getString("notiUserId");

		while (StringUtils.isNotEmpty(notiUserId)) {
			try {
				Logger.debug(tag, String.format("Thread(%d) is check notification status at %d",
						Thread.currentThread().getId(), System.currentTimeMillis()));
				Statistics stats = NotificationRepository.fetchStatistics(notiUserId);

				int viewCount = stats.getViewCountAsInt();
				int commentCount = stats.getCommentCountAsInt();
				int likeCount = stats.getLikeCountAsInt();
				// Example: 3 views, 1 comment and 2 likes broadcast 6.
				int newNotificationCount = viewCount + commentCount + likeCount;

				// broadcast the total notification count
				Intent i = new Intent();
				i.putExtra("noti_service_num", newNotificationCount);
				i.setAction("com.mirito.yzrb.noti");
				sendBroadcast(i);

				// Sleeps on the service's worker thread, so other intents queued to this service
				// wait behind the loop.
				Thread.sleep(30 * 1000);
			} catch (Exception e) {
				// When a fetch fails, the next attempt also waits 30 s.
				Logger.error(tag, "", e);
				try {
					// An interrupt during this back-off is swallowed and polling continues.
					Thread.sleep(30 * 1000);
				} catch (InterruptedException ignored) {
				}
			}
		}
	}
}
