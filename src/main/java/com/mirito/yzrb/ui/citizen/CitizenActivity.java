/*
 * Hosts the citizen section: a four-button tab bar and a content container. Every button click
 * goes through TabClickListener. switchTab embeds another activity's view, built by createTabView,
 * for "all" and "user", and launches separate activities for "write" and "set". Login and publish
 * results return under request codes 0 and 1 and re-select the matching tab. Static isForeground
 * and instance expose this activity's state to other code.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.AppBaseActivity;
import com.mirito.yzrb.ui.more.MoreActivity;

/**
 * main interface of citizen function.
 * 
 * 
 */
public class CitizenActivity extends AppBaseActivity {
	private final String tag = getClass().getSimpleName();
	private ImageButton allButton;
	private ImageButton writeButton;
	private ImageButton userButton;
	private ImageButton setButton;
	private FrameLayout contentContainer;
	View.OnClickListener tabClickListener = new TabClickListener(this);
	/**
	 * Set true in onStart and cleared only in onDestroy, so it stays true while the activity is
	 * stopped but alive.
	 */
	public static boolean isForeground = false;
	/**
	 * Assigned at the end of onCreate and never cleared here.
	 */
	public static CitizenActivity instance = null;

	private void initViews() {
		contentContainer = (FrameLayout) findViewById(R.id.content_container);
		allButton = (ImageButton) findViewById(R.id.all_btn);
		writeButton = (ImageButton) findViewById(R.id.write_btn);
		userButton = (ImageButton) findViewById(R.id.user_btn);
		setButton = (ImageButton) findViewById(R.id.more_btn);

		allButton.setOnClickListener(tabClickListener);
		writeButton.setOnClickListener(tabClickListener);
		userButton.setOnClickListener(tabClickListener);
		setButton.setOnClickListener(tabClickListener);

	}

	/**
	 * Names match case-insensitively; an unknown name does nothing. Only "all" and "user" change
	 * the highlighted icon and the container; "write" and "set" leave the current tab on screen.
	 */
	final void switchTab(final String tabName) {
		if (tabName.equalsIgnoreCase("all")) {
			resetTabIcons();
			allButton.setImageResource(R.drawable.all_2);
			Intent intent = new Intent(this, CitizenReporterActivity.class);
			contentContainer.removeAllViews();
			contentContainer.addView(createTabView(tabName, intent));
		} else if (tabName.equalsIgnoreCase("write")) {
			Intent intent = new Intent(this, PublishActivity.class);
			// Request code 1: onActivityResult returns to the "all" tab on RESULT_OK.
			startActivityForResult(intent, 1);
		} else if (tabName.equalsIgnoreCase("user")) {
			// Logged in means a non-empty "user_id" preference; otherwise the login screen opens
			// instead of the tab.
			if (isLoggedIn()) {
				resetTabIcons();
				userButton.setImageResource(R.drawable.user_2);
				Intent intent = new Intent(this, PersonalInfoActivity.class);
				contentContainer.removeAllViews();
				contentContainer.addView(createTabView(tabName, intent));
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				// Request code 0: a successful login comes back through onActivityResult and
				// re-enters this branch, now logged in.
				startActivityForResult(intent, 0);
			}
		} else if (tabName.equalsIgnoreCase("set")) {
			Intent intent = new Intent(this, MoreActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Only the two tabs that can stay selected have highlighted icons to reset.
	 */
	private void resetTabIcons() {
		allButton.setImageResource(R.drawable.all_1);
		userButton.setImageResource(R.drawable.user_1);
	}

	private boolean isLoggedIn() {
		String userId = PreferenceUtils.getString(this, "user_id");
		if (StringUtils.isNotEmpty(userId))
			return true;
		else
			return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info(tag, "CitizenActivity onActivityResult");
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				// Records in preferences that the user arrived from login before the user tab is
				// rebuilt.
				PreferenceUtils.putBoolean(this, "login_back", true);
				switchTab("user");
			}
		} else if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				switchTab("all");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citizen_activity);
		initViews();
		// The "all" tab is the starting tab; initViews must run first because switchTab uses the
		// buttons and container.
		switchTab("all");
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isForeground = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		isForeground = true;
	}

}
