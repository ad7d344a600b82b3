/*
 * Opens the tapped push article in ArticleActivity, passing the activity's whole current article
 * list and the clicked position so the viewer starts on that item, under the push title string.
 */
package com.mirito.yzrb.push;

import android.view.View;
import android.widget.AdapterView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.ArticleActivity;

class PushItemClickListener implements AdapterView.OnItemClickListener{
	final PushListActivity activity;
	
	PushItemClickListener(PushListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView list, final View view, final int position, final long id) {
		ArticleActivity.start(activity, activity.articleList, position, null, activity.getString(R.string.pushtitle));
	}
}
