/*
 * Ends the name or signature editor: the confirm button returns RESULT_OK with the text of
 * whichever field editType selects, and any other click finishes without setting a result.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mirito.yzrb.R;

/**
 * Confirm returns the edited text as "text"; cancel returns nothing.
 */
class NameSignatureClickListener implements View.OnClickListener {

	final EditNameAndSignatureActivity activity;

	NameSignatureClickListener(EditNameAndSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.refresh_button) {
			// editType equal to "name" picks nameEdit; any other value, including null, picks
			// signatureEdit.
			String text = ("name".equals(activity.editType) ? activity.nameEdit : activity.signatureEdit).getText().toString();
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("text", text));
		}
		activity.finish();
	}
}
