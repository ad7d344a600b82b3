/*
 * Edits either a user name or a signature, chosen by the "edit_type" extra. Only the chosen
 * field's layout is made visible, receives the shared text watcher and sets the title. fillData
 * then fills both fields from the "sruser_name" and "sruser_des" extras. The counter shows how
 * many of maxLength characters remain. Confirm and cancel both go to the same click listener.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;

/**
 * edit name /signature
 * 
 * 
 */
public class EditNameAndSignatureActivity extends Activity {
	private Button confirmButton;
	private Button cancelButton;
	EditText nameEdit;
	EditText signatureEdit;
	private LinearLayout nameLayout;
	private LinearLayout signatureLayout;
	private TextView titleText;
	private String sruserName;
	private String sruserDesc;
	TextView countText;
	/**
	 * The counter shows this minus the current length; for example, a 12-character signature shows
	 * 58.
	 */
	int maxLength = 70;
	String editType;
	View.OnClickListener clickListener = new NameSignatureClickListener(this);
	TextWatcher textWatcher = new NameSignatureTextWatcher(this);

	private void initViews() {
		nameLayout = (LinearLayout) findViewById(R.id.edit_name_layout);
		signatureLayout = (LinearLayout) findViewById(R.id.edit_signature_layout);

		nameEdit = (EditText) findViewById(R.id.name);
		signatureEdit = (EditText) findViewById(R.id.signature);
		confirmButton = (Button) findViewById(R.id.refresh_button);
		cancelButton = (Button) findViewById(R.id.back_button);

		countText = (TextView) findViewById(R.id.count_text);
		titleText = (TextView) findViewById(R.id.title_text);

		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);

		// The extra must be supplied, because equals is called on it directly. A value other than
		// "name" or "signature" shows neither field and attaches no watcher.
		editType = getIntent().getStringExtra("edit_type");

		if (editType.equals("name")) {
			nameLayout.setVisibility(View.VISIBLE);
			nameEdit.addTextChangedListener(textWatcher);
			titleText.setText(getResources().getString(R.string.citizen_usr_name));
		} else if (editType.equals("signature")) {
			signatureLayout.setVisibility(View.VISIBLE);
			signatureEdit.addTextChangedListener(textWatcher);
			titleText.setText(getResources().getString(R.string.citizen_usr_sign));
		}
	}

	private void fillData() {
		sruserName = getIntent().getStringExtra("sruser_name");
		sruserDesc = getIntent().getStringExtra("sruser_des");

		// Both fields are filled whatever the edit type, but the counter only ever reflects the
		// signature.
		if (StringUtils.isNotEmpty(sruserName)) {
			nameEdit.setText(sruserName);
		}
		if (StringUtils.isNotEmpty(sruserDesc)) {
			signatureEdit.setText(sruserDesc);
			// The length is taken from the EditText after setText, so it counts what the field
			// actually holds.
			countText.setText(String.valueOf(maxLength
					- signatureEdit.getText().toString().length()));
		} else {
			countText.setText(String.valueOf(maxLength));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_name_and_signature);
		// initViews must come first: fillData writes into the views it looks up.
		initViews();
		fillData();
	}

}
