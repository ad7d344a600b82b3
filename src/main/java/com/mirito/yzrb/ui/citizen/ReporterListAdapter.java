/*
 * Shows the feed rows from the activity's items list, which ReporterLoadTask replaces or extends
 * before calling notifyDataSetChanged. getView fills each reused row's texts and, when the report
 * has pictures, loads the first one asynchronously through ImageLoader.
 */
package com.mirito.yzrb.ui.citizen;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.Article;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

/**
 * The feed's rows: author, time, place, text and the report's first picture.
 */
class ReporterListAdapter extends BaseAdapter {

	final CitizenReporterActivity activity;

	ReporterListAdapter(CitizenReporterActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// items stays null until the first page arrives, and the list shows no rows until then.
		return activity.items != null ? activity.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.citizen_list_item, parent, false);
		}
		Article report = (Article) getItem(position);
		((TextView) view.findViewById(R.id.citizen_list_name)).setText(report.getAuthor());
		((TextView) view.findViewById(R.id.citizen_list_date)).setText(report.getPublishTime());
		((TextView) view.findViewById(R.id.citizen_list_location)).setText(report.getDescription());
		((TextView) view.findViewById(R.id.citizen_list_content)).setText(report.getSummary());
		final ImageView image = (ImageView) view.findViewById(R.id.citizen_list_image);
		List pictures = report.getRelatedIds();
		// Clearing the image first stops a reused row from showing the previous report's picture
		// while the new one loads.
		image.setImageDrawable(null);
		image.setVisibility(pictures == null ? View.GONE : View.VISIBLE);
		if (pictures != null) {
			final String path = (String) pictures.get(0);
			// The tag records which path the row now wants; a load that finishes after the row was
			// reused for another report sees a different tag and is dropped.
			image.setTag(path);
			ImageLoader.loadImage(path, UrlEncoder.encodeUrlPort18009(path), new ImageCallback() {
				@Override
				public void onImageLoaded(Drawable drawable, String url) {
					if (path.equals(image.getTag())) {
						image.setImageDrawable(drawable);
					}
				}
			});
		}
		return view;
	}
}
