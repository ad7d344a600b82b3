/*
 * Fetches the user info for the id the activity held when the task was created and passes it to
 * showInfo; a thrown exception is logged under the activity's tag and leaves the shown info
 * unchanged.
 */
package com.mirito.yzrb.ui.citizen;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.CitizenApi;
import com.mirito.yzrb.model2.ImageInfo;

/**
 * Loads the signed-in user's info for the personal page.
 */
class PersonalInfoLoadTask extends AsyncTask<Void, Void, ImageInfo> {

	final PersonalInfoActivity activity;
	private final String userId;

	PersonalInfoLoadTask(PersonalInfoActivity activity) {
		this.activity = activity;
		this.userId = activity.userId;
	}

	@Override
	protected ImageInfo doInBackground(Void... params) {
		try {
			return CitizenApi.getUserInfo(userId);
		} catch (Exception e) {
			Logger.error(activity.tag, "user info", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(ImageInfo info) {
		if (info != null) {
			activity.showInfo(info);
		}
	}
}
