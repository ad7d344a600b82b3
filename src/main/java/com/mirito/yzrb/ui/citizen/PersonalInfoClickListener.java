/*
 * Dispatches the edit screen's clicks by view id. The name and signature rows open
 * EditNameAndSignatureActivity for a result, passing the current text and an edit_type that
 * decides which field that screen returns; the two request codes let EditPersonalInfoActivity tell
 * the answers apart. Save starts a UserInfoSaveTask, which reads the texts and selectedGender when
 * it is built.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.mirito.yzrb.R;

/**
 * Back closes, save sends the info, the name and signature rows open their editor and the gender
 * row offers the two genders.
 */
class PersonalInfoClickListener implements View.OnClickListener {

	final EditPersonalInfoActivity activity;

	PersonalInfoClickListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			activity.finish();
			break;
		case R.id.refresh_button:
			new UserInfoSaveTask(activity).execute();
			break;
		case R.id.name_block:
			activity.startActivityForResult(new Intent(activity, EditNameAndSignatureActivity.class).putExtra("edit_type", "name")
					.putExtra("sruser_name", activity.nameText.getText().toString()), activity.nameRequestCode);
			break;
		case R.id.signature_block:
			activity.startActivityForResult(new Intent(activity, EditNameAndSignatureActivity.class).putExtra("edit_type", "signature")
					.putExtra("sruser_des", activity.signatureText.getText().toString()), activity.signatureRequestCode);
			break;
		case R.id.gender_block:
			// The dialog opens with selectedGender checked; a pick stores its index, shows its
			// label and closes the dialog.
			new AlertDialog.Builder(activity).setSingleChoiceItems(activity.genderOptions, activity.selectedGender,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.selectedGender = which;
							activity.genderText.setText(activity.genderOptions[which]);
							dialog.dismiss();
						}
					}).show();
			break;
		}
	}
}
