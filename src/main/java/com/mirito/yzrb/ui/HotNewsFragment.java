/*
 * Builds its list view in code and, each time the view is created, loads rows in the background.
 * It first loads the top-page list for the date from getUpdate("djph"), then the popular list for
 * its own date, appending both to one list. That same list goes to the adapter and to articles, so
 * a tapped position indexes the article that is opened.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.TopPageApi;
import com.mirito.yzrb.ui.livenews.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页第二页: the top-page articles and the popular articles of their latest day (the UPDATE.TXT
 * markers name the day); a row opens its article.
 */
public class HotNewsFragment extends Fragment implements AdapterView.OnItemClickListener {
	final String tag = getClass().getSimpleName();
	NewsListAdapter adapter;
	/**
	 * Set together with the adapter's items, so it is in place whenever a row can be tapped.
	 */
	List articles;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		adapter = new NewsListAdapter(getActivity());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		new AsyncTask<Void, Void, List>() {
			@Override
			protected List doInBackground(Void... params) {
				List hot = new ArrayList();
				try {
					String topDate = TopPageApi.getUpdate("djph");
					// A null date skips that part of the load; dates are trimmed before use.
					if (topDate != null) {
						hot.addAll(TopPageApi.getTopPageList(topDate.trim()));
					}
					String popularDate = TopPageApi.getPopularArticleUpdate();
					if (popularDate != null) {
						hot.addAll(TopPageApi.getPopularArticleTopList(popularDate.trim()));
					}
				} catch (Exception e) {
					// A failure stops the remaining fetches but keeps the rows already added: if
					// the top list loads and the popular fetch throws, only the top rows show.
					Logger.error(tag, e.getMessage(), e);
				}
				return hot;
			}

			@Override
			protected void onPostExecute(List hot) {
				articles = hot;
				adapter.setItems(hot);
				adapter.notifyDataSetChanged();
			}
		}.execute();
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the whole list at the tapped position, under the hot_popular title.
		ArticleActivity.start(getActivity(), articles, position, null, getString(R.string.hot_popular));
	}
}
