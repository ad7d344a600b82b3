/*
 * Sign-up button handler for one event. With a stored user id, it submits the sign-up through the
 * activity. Otherwise it opens the login screen with request code 100, which
 * EventCenterActivity.onActivityResult answers by reloading the list.
 */
package com.mirito.yzrb.ui.event;

import android.content.Intent;
import android.view.View;

import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.ui.citizen.LoginActivity;

class SignUpClickListener implements View.OnClickListener{
	
	final EventAdapter adapter;
	
	private final String eventId;

	SignUpClickListener(EventAdapter adapter, String eventId) {
		this.adapter = adapter;
		this.eventId = eventId;
	}

	public void onClick(View view) {
		String userId = PreferenceUtils.getString(adapter.activity, "user_id");
		if (StringUtils.isNotEmpty(userId)) {
			adapter.activity.submit(eventId, userId);
		} else {
			Intent intent = new Intent(adapter.activity, LoginActivity.class);
			adapter.activity.startActivityForResult(intent, 100);
		}
	}

}
