/*
 * Runs one verification-code request or one login off the main thread, with a progress dialog
 * shown from onPreExecute until onPostExecute. Whether code is null picks the call in
 * doInBackground and, later, which success message and action onPostExecute takes. A thrown
 * exception is logged and turned into a null result, which shows the generic login_failed toast.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.CitizenApi;
import com.mirito.yzrb.model2.ResultStatus;
import com.mirito.yzrb.model2.StatusMessage;

/**
 * Without a code, asks the server to send one; with a code, signs in. Code "0" is success, any
 * other code shows its message.
 */
class LoginTask extends AsyncTask<Void, Void, ResultStatus> {

	final LoginActivity activity;
	private final String phone;
	private final String code;
	private final String nickName;

	LoginTask(LoginActivity activity, String phone, String code, String nickName) {
		this.activity = activity;
		this.phone = phone;
		this.code = code;
		this.nickName = nickName;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgressDialog();
	}

	@Override
	protected ResultStatus doInBackground(Void... params) {
		try {
			return code == null ? CitizenApi.requestVerifyCode(phone) : CitizenApi.login(phone, code, nickName);
		} catch (Exception e) {
			Logger.error("LoginTask", "login", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(ResultStatus result) {
		activity.hideProgressDialog();
		StatusMessage status = result != null ? result.getStatus() : null;
		if (status == null) {
			ToastHelper.show(R.string.login_failed);
		} else if (!"0".equals(status.getCode())) {
			ToastHelper.show(status.getMessage());
		} else if (code == null) {
			ToastHelper.show(R.string.verify_code_sent);
		} else {
			// On login success the result's message is kept as "user_id", the key that the publish
			// and comment screens read to decide whether a user is signed in.
			PreferenceUtils.putString(activity, "user_id", result.getMessage());
			ToastHelper.show(R.string.login_success);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
