/*
 * Sends the edited name, gender and signature to the server and reports the outcome: status code
 * "0" shows save_success and closes the edit screen, any other status shows the server's message,
 * and a null result or missing status shows save_failed.
 */
package com.mirito.yzrb.ui.citizen;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.CitizenApi;
import com.mirito.yzrb.model2.ResultStatus;

/**
 * Saves name, gender and signature; success closes the screen, a refusal shows its message.
 */
class UserInfoSaveTask extends AsyncTask<Void, Void, ResultStatus> {

	final EditPersonalInfoActivity activity;
	private final String name;
	private final String signature;

	UserInfoSaveTask(EditPersonalInfoActivity activity) {
		this.activity = activity;
		// The texts are read here, on the main thread when the task is built, because views are
		// not read from the background thread.
		this.name = activity.nameText.getText().toString();
		this.signature = activity.signatureText.getText().toString();
	}

	@Override
	protected ResultStatus doInBackground(Void... params) {
		try {
			return CitizenApi.saveUserInfo(activity.userId, name, activity.selectedGender, signature);
		} catch (Exception e) {
			Logger.error(activity.tag, "save user info", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(ResultStatus result) {
		if (result != null && result.getStatus() != null && "0".equals(result.getStatus().getCode())) {
			ToastHelper.show(R.string.save_success);
			activity.finish();
		} else {
			ToastHelper.show(result != null && result.getStatus() != null ? result.getStatus().getMessage()
					: activity.getString(R.string.save_failed));
		}
	}
}
