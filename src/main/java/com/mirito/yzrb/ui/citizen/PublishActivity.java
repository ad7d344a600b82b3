/*
 * The publish screen keeps all drafts as one serialized list in the "file_draft" cache file.
 * drafts() reads it, report() builds an Article from the two fields stamped with the current
 * minute, and saveDraft rewrites the whole list; PublishClickListener and PublishTask call these.
 * draftIndex is -1 for a new report and otherwise the list position of the draft being edited.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hualong.framework.util.FileCacheUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.Article;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布报料: send the report, or cancel and keep it as a draft in "file_draft". Opened from a draft
 * ("draft_index"), sending removes that draft and cancelling keeps it in its place.
 */
public class PublishActivity extends Activity {
	EditText contentEdit;
	EditText locationEdit;
	int draftIndex = -1;
	View.OnClickListener clickListener = new PublishClickListener(this);

	@SuppressWarnings("unchecked")
	final List drafts() {
		List drafts = (List) FileCacheUtils.readObject(this, "file_draft");
		// When readObject returns null a new empty list is given, so callers can add to it without
		// a check.
		return drafts != null ? drafts : new ArrayList();
	}

	final Article report() {
		Article report = new Article();
		report.setSummary(contentEdit.getText().toString().trim());
		report.setDescription(locationEdit.getText().toString().trim());
		// Minute precision; this is the string DraftListAdapter shows as the draft's time.
		report.setPublishTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		return report;
	}

	/** Keeps the report as a draft, or drops the draft it came from when report is null. */
	@SuppressWarnings("unchecked")
	final void saveDraft(Article report) {
		List drafts = drafts();
		// Example: editing the draft at index 2 of 5 removes it, then the report goes back in at
		// index 2; if the list has shrunk to 1 entry, Math.min adds it at the end instead.
		if (draftIndex >= 0 && draftIndex < drafts.size()) {
			drafts.remove(draftIndex);
		}
		if (report != null) {
			drafts.add(draftIndex >= 0 ? Math.min(draftIndex, drafts.size()) : drafts.size(), report);
		}
		FileCacheUtils.writeObject(this, "file_draft", (Serializable) drafts);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish);
		contentEdit = (EditText) findViewById(R.id.publish_content);
		locationEdit = (EditText) findViewById(R.id.publish_location);
		findViewById(R.id.publish_cancel).setOnClickListener(clickListener);
		findViewById(R.id.publish_send).setOnClickListener(clickListener);
		draftIndex = getIntent().getIntExtra("draft_index", -1);
		if (draftIndex >= 0) {
			Article draft = (Article) drafts().get(draftIndex);
			contentEdit.setText(draft.getSummary());
			locationEdit.setText(draft.getDescription());
		}
	}
}
