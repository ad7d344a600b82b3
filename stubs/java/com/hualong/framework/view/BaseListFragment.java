package com.hualong.framework.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

/**
 * Replacement of the framework's list fragment (outside code): a list filled by loadList() off the
 * main thread, and, when enabled, a footer button that appends loadMoreList().
 */
public abstract class BaseListFragment extends Fragment {
	protected final String tag = getClass().getSimpleName();
	protected ListView listView;

	public abstract List loadList();

	public abstract List loadMoreList();

	public abstract ArrayAdapter getArrayAdapter();

	public abstract boolean isLoadMoreEnabled();

	public abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		listView.setBackgroundColor(0xffffffff);
		if (isLoadMoreEnabled()) {
			Button more = new Button(getActivity());
			more.setText("加载更多");
			more.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					load(true);
				}
			});
			listView.addFooterView(more);
		}
		listView.setAdapter(getArrayAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick(parent, view, position, id);
			}
		});
		load(false);
		return listView;
	}

	private void load(final boolean more) {
		new AsyncTask<Void, Void, List>() {
			@Override
			protected List doInBackground(Void... params) {
				return more ? loadMoreList() : loadList();
			}

			@Override
			protected void onPostExecute(List items) {
				ArrayAdapter adapter = getArrayAdapter();
				if (!more) {
					adapter.clear();
				}
				if (items != null) {
					adapter.addAll(items);
				}
			}
		}.execute();
	}
}
