/*
 * Polls a push server and posts a notification for each new push message. Each start command runs
 * scheduleRefresh, which allows one request per five minutes using the last_refresh_time
 * preference, skips when offline, hands fetchNewPushes to the application executor, and sets a
 * wake-up alarm that restarts this service fifteen minutes later. The highest push id seen is kept
 * in max_push_id so only newer messages notify.
 */
package com.mirito.yzrb.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.PushApi;
import com.mirito.yzrb.model2.VersionInfo;

import java.util.Calendar;
import java.util.List;

public class PushService extends Service {

	/**
	 * Static so onDestroy can cancel the alarm set by scheduleRefresh; it stays null until a
	 * refresh has been scheduled.
	 */
	private static AlarmManager alarmManager = null;

	private void scheduleRefresh() {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Defaults to 0, so the first run passes the 300000 ms limit; a refresh 2 minutes ago
		// gives 120000 < 300000 and returns without setting an alarm.
		long lastRefreshTime = prefs.getLong("last_refresh_time", 0);

		Calendar calendar = Calendar.getInstance();
		long currentTimeMillis = calendar.getTimeInMillis();

		// 不能太频繁的进行网络访问
		if (currentTimeMillis - lastRefreshTime < (1000 * 60 * 5)) {
			Logger.debug("PushService", "Out of limit for request push service.");
			return;
		}

		if (!MyApplication.isNetworkAvailable()) {
			return;
		}
		// Saved only after the network check, so an offline start does not use up the five-minute
		// window.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("last_refresh_time", currentTimeMillis);
		editor.commit();

		MyApplication.getExecutor().execute(new PushServiceRunner(this));

		// 设定15分钟后重新更新
		long rtc = System.currentTimeMillis();
		Intent i = new Intent(this, PushService.class);
		PendingIntent pi = PendingIntent.getService(this, 0, i, 0);
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, rtc + (1000 * 60 * 15),
				pi);
	}

	/**
	 * 获取最新的推送服务
	 */
	public void fetchNewPushes() {
		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			int oldPushId = prefs.getInt("max_push_id", 0);
			List list = PushApi.getPushMessages(oldPushId);

			// 没有最新的push
			if (list == null || list.size() == 0) {
				return;
			}

			int maxId = 0;
			for (int i = 0; i < list.size(); i++) {
				VersionInfo item = (VersionInfo) list.get(i);
				// The major field carries the numeric push id; a non-numeric value throws, is
				// caught below, and ends the loop before max_push_id is updated.
				int id = Integer.parseInt(item.getMajor());
				Logger.info("PushService", "-------Alarm Notification!------(Old: " + oldPushId + ")(Current: " + id + ")");
				if (id > oldPushId) {

					if (id > maxId) {
						maxId = id;
					}

					// 显示通知栏消息
					showNotification(item);
				}
			}

			// Stored only when something newer was seen: with 10 stored and ids 11 and 13
			// returned, both notify and 13 is saved.
			if (maxId > oldPushId) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("max_push_id", maxId);
				editor.commit();
			}

		} catch (Exception e) {
			Logger.error("PushService", e.getMessage(), e);
		}
	}

	public void showNotification(VersionInfo pushMessage) {
		if (pushMessage != null) {
			// 1.获取NotificationManager
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			String description = pushMessage.getMinor();

			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_stat_notify)
					.setTicker(description)
					.setContentTitle(getString(R.string.app_name))
					.setContentText(description).setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true);

			int id = Integer.parseInt(pushMessage.getMajor());
			Intent intent = new Intent();

			// 具体页面
			if (StringUtils.isNotEmpty(pushMessage.getBuild())) {
				intent.setClass(this, PushListActivity.class);
				intent.putExtra("push_message", pushMessage);
			}

			// Setting the id as the type makes each push's intent differ, so getActivity with
			// request code 0 returns a separate PendingIntent per push instead of reusing one.
			intent.setType(pushMessage.getMajor());
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					intent, 0);

			// 5.创建Notification，添加参数
			builder.setContentIntent(contentIntent);

			// 6.发动通知
			Notification notification = builder.build();
			notificationManager.notify(id, notification);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (alarmManager != null) {
			Intent i = new Intent(this, PushService.class);
			PendingIntent pi = PendingIntent.getService(this, 0, i, 0);
			alarmManager.cancel(pi);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug("PushService",
				"=======================StartService=============================");
		scheduleRefresh();
		// START_STICKY has the system recreate the service after it is killed, which runs
		// scheduleRefresh again.
		return START_STICKY;
	}

}
