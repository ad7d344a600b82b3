/*
 * Text watcher on the share text that writes its current length into ShareActivity's title after
 * every edit.
 */
package com.mirito.yzrb.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.mirito.yzrb.R;

/** Shows how many characters the share text has. */
class ShareTextWatcher implements TextWatcher {
	final ShareActivity activity;

	ShareTextWatcher(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The length counts UTF-16 chars: 12 characters typed give share_text_count formatted with
		// 12.
		activity.titleView.setText(activity.getString(R.string.share_text_count, s.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
