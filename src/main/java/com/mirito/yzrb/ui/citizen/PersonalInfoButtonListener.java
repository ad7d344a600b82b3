/*
 * Opens EditPersonalInfoActivity with the user as "sruser" and, in "boolean", true for the view
 * button and false for the edit button.
 */
package com.mirito.yzrb.ui.citizen;

import android.content.Intent;
import android.view.View;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ImageInfo;

/**
 * Opens the info read-only ("view") or for editing ("edit").
 */
class PersonalInfoButtonListener implements View.OnClickListener {

	final PersonalInfoActivity activity;

	PersonalInfoButtonListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ImageInfo user = activity.userInfo;
		// Before the load task has returned, a new ImageInfo carrying only the user id in its url
		// is sent instead.
		if (user == null) {
			user = new ImageInfo();
			user.setUrl(activity.userId);
		}
		Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
		intent.putExtra("sruser", user);
		intent.putExtra("boolean", v.getId() == R.id.personal_info_view);
		activity.startActivity(intent);
	}
}
