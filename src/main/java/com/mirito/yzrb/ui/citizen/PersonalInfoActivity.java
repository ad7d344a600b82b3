/*
 * The personal page: onCreate binds the views, reads the stored "user_id", registers the
 * notification receiver and starts CheckNotificationService with that id. Each onResume starts a
 * PersonalInfoLoadTask, whose result comes back through showInfo. The loaded info is kept in
 * userInfo so the view and edit buttons can pass it on, and the receiver stays registered from
 * onCreate until onDestroy.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ImageInfo;

/**
 * 个人主页 (the "user" tab): the signed-in user's name, signature and counts, the new
 * notifications that CheckNotificationService counts, and the way to view or edit the info.
 */
public class PersonalInfoActivity extends Activity {
	final String tag = getClass().getSimpleName();
	String userId;
	ImageInfo userInfo;
	TextView nameText;
	TextView signatureText;
	TextView countsText;
	TextView notiText;
	View.OnClickListener clickListener = new PersonalInfoButtonListener(this);
	BroadcastReceiver notiReceiver = new NotificationReceiver(this);

	/**
	 * Called with the loaded info on the main thread; it stores the info for the buttons first,
	 * then fills the name and signature texts and the personal_info_counts format with the three
	 * values in the order given.
	 */
	final void showInfo(ImageInfo info) {
		userInfo = info;
		nameText.setText(info.getTitle());
		signatureText.setText(info.getCaption());
		countsText.setText(getString(R.string.personal_info_counts, info.getFileSize(), info.getHeight(),
				info.getRotation()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_info);
		nameText = (TextView) findViewById(R.id.personal_info_name);
		signatureText = (TextView) findViewById(R.id.personal_info_signature);
		countsText = (TextView) findViewById(R.id.personal_info_counts);
		notiText = (TextView) findViewById(R.id.personal_info_noti);
		findViewById(R.id.personal_info_view).setOnClickListener(clickListener);
		findViewById(R.id.personal_info_edit).setOnClickListener(clickListener);
		userId = PreferenceUtils.getString(this, "user_id");
		// Registered before the service starts, so a count sent right away is received;
		// RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
		registerReceiver(notiReceiver, new IntentFilter("com.mirito.yzrb.noti"), Context.RECEIVER_NOT_EXPORTED);
		startService(new Intent(this, CheckNotificationService.class).putExtra("notiUserId", userId));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the page, so edits saved in EditPersonalInfoActivity are shown
		// once that screen closes.
		new PersonalInfoLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(notiReceiver);
		super.onDestroy();
	}
}
