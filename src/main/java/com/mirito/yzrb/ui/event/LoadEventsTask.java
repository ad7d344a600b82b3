/*
 * Fetches one page of up to 10 events off the UI thread, then merges it into the activity's list
 * and updates the load-more footer. lastId picks the page: "0" starts from the beginning, and any
 * other value is the id of the last loaded event.
 */
package com.mirito.yzrb.ui.event;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.service.EventService;

import java.util.List;

class LoadEventsTask extends AsyncTask<Void, Void, List> {
	
	final EventCenterActivity activity;
	
	private String lastId;

	public LoadEventsTask(EventCenterActivity activity, String lastId) {
		super();
		this.activity = activity;
		this.lastId = lastId;
	}

	protected List doInBackground(Void... params) {
 		List items = null;
 		try {
 			// An exception is logged and leaves items null, and onPostExecute then leaves the list
 			// unchanged.
 			items = EventService.getEvents(activity.userId, lastId, 10, 0);
 		} catch (Exception e) {
 			Logger.error(activity.tag, "", e);
 		}
 		return items;
 	}

 	protected void onPostExecute(List result) {
 		super.onPostExecute(result);
 		activity.hideProgressDialog();
 		activity.progressBar.setVisibility(View.GONE);
 		// Progress is cleared before the null check, so a failed load still ends the spinner and
 		// the pull animation.
 		activity.listView.onRefreshComplete();

 		if (result != null) {
 			if (activity.refreshing) {
 				activity.events = result;
 			} else {
 				if (activity.events == null) {
 					activity.events = result;
 				} else {
 					activity.events.addAll(result);
 				}
 			}
 			activity.adapter.setItems(activity.events);
 			activity.adapter.notifyDataSetChanged();
 			
 			// A short page means the end was reached. A page of exactly 10 keeps the button
 			// active, so a final full page costs one more request, which returns fewer than 10.
 			if (result.size() < 10) {
 				// no more to load
 				activity.hasMore = false;
 				activity.loadMoreButton.setText(activity.getString(R.string.all_results_loaded));
				activity.loadMoreButton.setClickable(false);
 			} else {
 				// load more
 				activity.hasMore = true;
 				activity.loadMoreButton.setText(activity.getString(R.string.load_more));
 				activity.loadMoreButton.setClickable(true);
 			}
 		}
 	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgressDialog();
		activity.progressBar.setVisibility(View.VISIBLE);
	}

}
