/*
 * Loads the article list for one push message off the main thread and hands it to the owning
 * PushListActivity, showing its loading view while the request runs and revealing the list once
 * data arrives.
 */
package com.mirito.yzrb.push;

import android.os.AsyncTask;
import android.view.View;

import com.mirito.yzrb.api.PushApi;
import com.mirito.yzrb.model2.VersionInfo;

import java.util.List;

class PushArticleLoader extends AsyncTask<Void, Void, List>{
	final PushListActivity activity;
	public VersionInfo pushMessage;
	
	public PushArticleLoader(PushListActivity activity, VersionInfo item ){
		this.activity = activity;
		pushMessage = item;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected List doInBackground(Void... param){
		// Without a build value there is nothing to fetch, so null is returned.
		if(pushMessage!=null && pushMessage.getBuild()!=null){
			return PushApi.getMessagesFromUrl(pushMessage.getBuild());
		} else {
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(List result) {
		activity.loadingView.setVisibility(View.INVISIBLE);
		// On a null result only the loading view is hidden; the previous list and its visibility
		// stay as they were.
		if(result != null){
			activity.articleList = result;
			activity.listView.setVisibility(View.VISIBLE);
			activity.adapter.setItems(activity.articleList);
			activity.adapter.notifyDataSetChanged();
		
		}
	}
}
