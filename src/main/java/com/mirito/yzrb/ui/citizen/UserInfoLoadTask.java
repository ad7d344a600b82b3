/*
 * Fetches the user info on a background thread and, back on the main thread, stores it in the edit
 * screen and calls fillData; a thrown exception is logged and nothing changes.
 */
package com.mirito.yzrb.ui.citizen;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.CitizenApi;
import com.mirito.yzrb.model2.ImageInfo;

/**
 * Loads the user's info from the server and shows it; a failed load keeps what is shown.
 */
class UserInfoLoadTask extends AsyncTask<Void, Void, ImageInfo> {

	final EditPersonalInfoActivity activity;
	private final String userId;

	UserInfoLoadTask(EditPersonalInfoActivity activity, String userId) {
		this.activity = activity;
		this.userId = userId;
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
			activity.userInfo = info;
			// Only widths 0 and 1 are taken as the gender index, matching the two gender options;
			// any other value keeps the current selection.
			if (info.getWidth() == 0 || info.getWidth() == 1) {
				activity.selectedGender = info.getWidth();
			}
			activity.fillData();
		}
	}
}
