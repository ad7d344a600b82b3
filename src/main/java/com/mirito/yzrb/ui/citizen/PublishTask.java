/*
 * Posts the report under the "user_id" read when the task is made; a true result removes the
 * edited draft, if any, and closes with RESULT_OK, while false or a thrown exception shows
 * publish_failed and leaves the screen open so the text is kept.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.CitizenApi;
import com.mirito.yzrb.model2.Article;

/**
 * Sends the report; on success drops the draft it came from and returns RESULT_OK.
 */
class PublishTask extends AsyncTask<Void, Void, Boolean> {

	final PublishActivity activity;
	private final Article report;
	private final String userId;

	PublishTask(PublishActivity activity, Article report) {
		this.activity = activity;
		this.report = report;
		this.userId = PreferenceUtils.getString(activity, "user_id");
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			return CitizenApi.publishReport(userId, report);
		} catch (Exception e) {
			Logger.error("PublishTask", "publish", e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean sent) {
		if (sent) {
			if (activity.draftIndex >= 0) {
				// A null report makes saveDraft only remove the entry at draftIndex.
				activity.saveDraft(null);
			}
			ToastHelper.show(R.string.publish_success);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			ToastHelper.show(R.string.publish_failed);
		}
	}
}
