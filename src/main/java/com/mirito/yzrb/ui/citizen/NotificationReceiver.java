/*
 * Receives the broadcast that PersonalInfoActivity registers and writes the count it carries into
 * that activity's notification text.
 */
package com.mirito.yzrb.ui.citizen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirito.yzrb.R;

/**
 * Shows the count of new views, comments and likes that the notification service sends.
 */
class NotificationReceiver extends BroadcastReceiver {

	final PersonalInfoActivity activity;

	NotificationReceiver(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without "noti_service_num" shows 0.
		activity.notiText.setText(activity.getString(R.string.personal_info_noti, intent.getIntExtra("noti_service_num", 0)));
	}
}
