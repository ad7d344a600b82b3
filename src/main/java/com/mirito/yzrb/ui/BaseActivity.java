/*
 * Adds three things to BaseTitleActivity: a lookup of the back area once content is set, a
 * visibility switch for that area, and one lazily made loading dialog that is reused across shows.
 */
package com.mirito.yzrb.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;

import com.mirito.yzrb.R;

/**
 * 带标题栏的界面: BaseTitleActivity's title bar, with its back area, a progress dialog and a log tag.
 */
public class BaseActivity extends BaseTitleActivity {
	/**
	 * Uses the runtime class name, so each subclass logs under its own name; tag holds the same
	 * value.
	 */
	protected final String TAG = getClass().getSimpleName();
	protected final String tag = TAG;
	View backButton;
	private ProgressDialog progressDialog;

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		// The back area is looked up only in this overload, after the layout exists;
		// setBackButtonVisible needs this to have run and found the view.
		backButton = findViewById(R.id.back_area);
	}

	public View getBackButton() {
		return backButton;
	}

	public void setBackButtonVisible(boolean visible) {
		backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void showProgressDialog() {
		// Built once, then reused for every later show.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.loading));
		}
		progressDialog.show();
	}

	public void hideProgressDialog() {
		// Does nothing when the dialog was never made or is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
