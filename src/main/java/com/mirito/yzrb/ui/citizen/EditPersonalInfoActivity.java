/*
 * Shows or edits a user's name, gender and signature. The user comes from an ImageInfo passed as
 * the "sruser" extra, and the "boolean" extra selects read-only mode. fillData maps the
 * ImageInfo's title to the name, its width to the gender code (0 or 1) and its caption to the
 * signature. onCreate starts UserInfoLoadTask with the url field as user id. In edit mode the rows
 * route to PersonalInfoClickListener. Name and signature edits return under codes 107 and 108 and
 * write their "text" extra into the matching row.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ImageInfo;

/**
 * edit personal info
 * 
 * 
 */
public class EditPersonalInfoActivity extends Activity {
	final String tag = getClass().getSimpleName();
	private LinearLayout genderRow;
	private LinearLayout nameRow;
	private LinearLayout signatureRow;
	TextView nameText;
	TextView genderText;
	TextView signatureText;
	private Button saveButton;
	private TextView titleText;
	private Button backButton;
	String userId;
	ImageInfo userInfo;
	/**
	 * Must be set before initViews, which reads it to choose the title, listeners and buttons;
	 * onCreate does this.
	 */
	private boolean isReadOnly = false;
	/**
	 * onActivityResult tells name and signature results apart only by these two codes.
	 */
	int nameRequestCode = 107;
	int signatureRequestCode = 108;
	CharSequence[] genderOptions = { "男", "女" };
	int selectedGender = 0;
	View.OnClickListener clickListener = new PersonalInfoClickListener(this);

	private void initViews() {
		nameText = (TextView) findViewById(R.id.name);
		genderText = (TextView) findViewById(R.id.gender);
		signatureText = (TextView) findViewById(R.id.signature);
		saveButton = (Button) findViewById(R.id.refresh_button);
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (Button) findViewById(R.id.back_button);
		if (isReadOnly) {
			titleText.setText(R.string.citizen_usr_read);
		} else {
			titleText.setText(R.string.citizen_usr_edit);
		}
		backButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		nameRow = (LinearLayout) findViewById(R.id.name_block);
		genderRow = (LinearLayout) findViewById(R.id.gender_block);
		signatureRow = (LinearLayout) findViewById(R.id.signature_block);
		// Read-only rows get no listener, so tapping them does nothing.
		if (!isReadOnly) {
			nameRow.setOnClickListener(clickListener);
			genderRow.setOnClickListener(clickListener);
			signatureRow.setOnClickListener(clickListener);
		} else {
			saveButton.setVisibility(View.GONE);
			backButton.setText("返回");
		}

	}

	/**
	 * A null userInfo leaves every field as it is. An empty name or signature, or a gender code
	 * other than 0 or 1, leaves that TextView's current text.
	 */
	final void fillData() {
		if (userInfo != null) {
			if (StringUtils.isNotEmpty(userInfo.getTitle()))
				nameText.setText(userInfo.getTitle());
			if (userInfo.getWidth() == 0)
				genderText.setText(getResources().getString(R.string.gender_male));
			else if (userInfo.getWidth() == 1)
				genderText.setText(getResources().getString(R.string.gender_female));
			if (StringUtils.isNotEmpty(userInfo.getCaption()))
				signatureText.setText(userInfo.getCaption());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.debug(tag, requestCode + "--------------" + "onActivityResult--------------" + resultCode);
		// On RESULT_OK the result intent must be non-null, because its "text" extra is read
		// directly; other request codes are ignored.
		if (resultCode == RESULT_OK) {
			String text = data.getStringExtra("text");
			if (requestCode == nameRequestCode)
				nameText.setText(text);
			else if (requestCode == signatureRequestCode)
				signatureText.setText(text);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_personal_info);
		// A missing "boolean" extra defaults to edit mode.
		isReadOnly = getIntent().getBooleanExtra("boolean", false);
		userInfo = (ImageInfo) getIntent().getSerializableExtra("sruser");
		// Without the "sruser" extra no load starts and userId stays null.
		if (userInfo != null) {
			userId = userInfo.getUrl();
			UserInfoLoadTask infoLoaderTask = new UserInfoLoadTask(this, userId);
			infoLoaderTask.execute();
		}
		initViews();
	}

}
