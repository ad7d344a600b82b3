/*
 * Hosts the login form: onCreate binds the phone, code and nickname fields and sends both the
 * verify and login buttons to one LoginClickListener, which reads these fields and starts a
 * LoginTask.
 */
package com.mirito.yzrb.ui.citizen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.BaseActivity;

/**
 * 登录: a phone number, the verification code the server sends to it, and a nickname for a new
 * user. Success stores "user_id" and returns RESULT_OK; a refusal shows its StatusMessage.
 */
public class LoginActivity extends BaseActivity {
	EditText phoneEdit;
	EditText codeEdit;
	EditText nameEdit;
	/**
	 * Created by the field initialisers before onCreate runs, so it holds this activity but reads
	 * the edit fields only on a click, after they are bound.
	 */
	View.OnClickListener clickListener = new LoginClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		setTitle(R.string.login);
		phoneEdit = (EditText) findViewById(R.id.login_username);
		codeEdit = (EditText) findViewById(R.id.login_password);
		nameEdit = (EditText) findViewById(R.id.login_edit_name);
		findViewById(R.id.btn_verify).setOnClickListener(clickListener);
		findViewById(R.id.login_btn).setOnClickListener(clickListener);
	}
}
