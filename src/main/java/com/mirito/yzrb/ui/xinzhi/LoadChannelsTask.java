/*
 * Fetches the channel map from NewsDataSource off the main thread and fills the activity's three
 * day columns. Each map key becomes a column title, and that key's channel list feeds the column's
 * adapter. The loading view is shown in onPreExecute and hidden in both branches of onPostExecute.
 * A null result, which doInBackground returns on any exception, only shows a failure toast.
 */
package com.mirito.yzrb.ui.xinzhi;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.ToastUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.NewsDataSource;
import com.mirito.yzrb.model2.ChannelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载频道数据
 */
class LoadChannelsTask extends AsyncTask<Void, Integer, Map<String, List<ChannelInfo>>> {
	
	final XinzhiActivity activity;

	LoadChannelsTask(XinzhiActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	@Override
	protected Map<String, List<ChannelInfo>> doInBackground(Void... params) {
		Map<String, List<ChannelInfo>> channels = null;
		try {
			channels = NewsDataSource.getChannels();
		} catch (Exception e) {
			Logger.error("", e.getMessage(), e);
		}
		return channels;
	}

	@Override
	protected void onPostExecute(Map<String, List<ChannelInfo>> result) {
		super.onPostExecute(result);
		if (result != null) {
			activity.loadingView.setVisibility(View.GONE);
			activity.channelMap = result;
			
			List<String> weekdays = new ArrayList<String>();
			// Column order follows the key iteration order of whatever Map NewsDataSource returns,
			// and keys past the third are never shown.
			for(String key : activity.channelMap.keySet()){
				weekdays.add(key);
			}
			
			// Fewer than three days leave the later columns blank and empty.
			while (weekdays.size() < 3) {
				weekdays.add("");
			}
			activity.firstDayTitle.setText(weekdays.get(0));
			activity.secondDayTitle.setText(weekdays.get(1));
			activity.thirdDayTitle.setText(weekdays.get(2));
			
			// For a padded "" title, channelMap.get returns null unless the map has an empty key,
			// and setItems(null) then makes the adapter report zero rows. For example, two keys
			// give weekdays [k1, k2, ""] with an empty third column.
			activity.firstDayAdapter.setItems(activity.channelMap.get(weekdays.get(0)));
			activity.firstDayAdapter.notifyDataSetChanged();
			activity.secondDayAdapter.setItems(activity.channelMap.get(weekdays.get(1)));
			activity.secondDayAdapter.notifyDataSetChanged();
			activity.thirdDayAdapter.setItems(activity.channelMap.get(weekdays.get(2)));
			activity.thirdDayAdapter.notifyDataSetChanged();
		} else {
			activity.loadingView.setVisibility(View.GONE);
			ToastUtils.show(activity.getString(R.string.http_request_fail));
		}
	}
}
