/*
 * Sends one sign-up request in the background and reports the outcome with a toast. On success, it
 * reloads the event list from the first page so the row's status is refreshed.
 */
package com.mirito.yzrb.ui.event;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.service.EventService;

class SubmitTask extends AsyncTask<Void, Void, Boolean> {

	final EventCenterActivity activity;
	
	private String eventId;
	private String userId;

	SubmitTask(EventCenterActivity activity, String eventId, String userId) {
		super();
		this.activity = activity;
		this.eventId = eventId;
		this.userId = userId;
	}

	protected Boolean doInBackground(Void... params) {
		// Starts false, so an exception, which is only logged, is reported as a failed sign-up.
		Boolean submitted = false;
		try {
			submitted = EventService.signUp(userId, eventId);
		} catch (Exception e) {
			Logger.warn(activity.tag, "", e);
		}
		return submitted;
	}

	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (result) {
			ToastHelper.show(R.string.sign_up_success);
			activity.refreshing = true;
			new LoadEventsTask(activity, "0").execute();
		} else {
			ToastHelper.show(R.string.sign_up_failed);
		}
	}

}
