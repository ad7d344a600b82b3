/*
 * Updates the editor's remaining-character counter after every edit; only afterTextChanged does
 * any work.
 */
package com.mirito.yzrb.ui.citizen;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the counter at the characters left of maxLength.
 */
class NameSignatureTextWatcher implements TextWatcher {

	final EditNameAndSignatureActivity activity;

	NameSignatureTextWatcher(EditNameAndSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows maxLength minus the current length, e.g. 20 - 7 = 13; the value goes below zero
		// once the text is longer than maxLength.
		activity.countText.setText(String.valueOf(activity.maxLength - s.length()));
	}
}
