/*
 * Handles the publish screen's two buttons from one freshly built report. Cancel saves a draft
 * only when the text is non-empty and always closes; send checks for text, then for a stored
 * "user_id", opening LoginActivity when none is stored and starting PublishTask otherwise.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.util.StringUtils;
import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.Article;

/**
 * Cancel keeps written text as a draft; send needs text and a signed-in user.
 */
class PublishClickListener implements View.OnClickListener {

	final PublishActivity activity;

	PublishClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Article report = activity.report();
		if (v.getId() == R.id.publish_cancel) {
			if (StringUtils.isNotEmpty(report.getSummary())) {
				activity.saveDraft(report);
				ToastHelper.show(R.string.draft_saved);
				activity.setResult(Activity.RESULT_OK);
			}
			activity.finish();
		} else if (StringUtils.isEmpty(report.getSummary())) {
			ToastHelper.show(R.string.publish_empty);
		} else if (StringUtils.isEmpty(PreferenceUtils.getString(activity, "user_id"))) {
			// The screen stays open, so after signing in the user can press send again with the
			// same text.
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			new PublishTask(activity, report).execute();
		}
	}
}
