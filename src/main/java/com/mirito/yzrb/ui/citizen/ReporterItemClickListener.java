/*
 * Opens ShowPictureActivity for a tapped report that has a picture list, passing the report as
 * "srmessage", start position 0 and true in "boolean"; a row whose report or picture list is null
 * does nothing.
 */
package com.mirito.yzrb.ui.citizen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirito.yzrb.model2.Article;
import com.mirito.yzrb.ui.ShowPictureActivity;

/**
 * A tap on a report with pictures opens them, first picture first.
 */
class ReporterItemClickListener implements AdapterView.OnItemClickListener {

	final CitizenReporterActivity activity;

	ReporterItemClickListener(CitizenReporterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Article report = (Article) parent.getItemAtPosition(position);
		if (report != null && report.getRelatedIds() != null) {
			Intent intent = new Intent(activity, ShowPictureActivity.class);
			intent.putExtra("boolean", true);
			intent.putExtra("srmessage", report);
			intent.putExtra("picture_position", 0);
			activity.startActivity(intent);
		}
	}
}
