/*
 * Turns a button press into a LoginTask: the trimmed phone is always sent, and the code and
 * nickname only for the login button.
 */
package com.mirito.yzrb.ui.citizen;

import android.view.View;

import com.mirito.yzrb.R;

/**
 * The verify button asks for a code; the login button signs in.
 */
class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString().trim();
		if (v.getId() == R.id.btn_verify) {
			// A null code is what makes LoginTask ask for a verification code instead of signing
			// in.
			new LoginTask(activity, phone, null, null).execute();
		} else {
			new LoginTask(activity, phone, activity.codeEdit.getText().toString().trim(),
					activity.nameEdit.getText().toString().trim()).execute();
		}
	}
}
