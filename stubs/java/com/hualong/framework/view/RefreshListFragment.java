package com.hualong.framework.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

/**
 * Replacement of the framework's paged list fragment (outside code): loadFirstPage() fills the list
 * on start and on a pull; the footer button appends loadNextPage() until a page comes back empty.
 */
public abstract class RefreshListFragment extends Fragment {
	public final String tag = getClass().getSimpleName();
	private PullToRefreshListView listView;
	private Button moreButton;
	private ArrayAdapter adapter;

	public abstract List loadFirstPage();

	public abstract List loadNextPage();

	public abstract ArrayAdapter createAdapter();

	public abstract void setupListView();

	public ListView getListView() {
		return listView;
	}

	/** The last row shown, or null. */
	public Object getLastItem() {
		return adapter == null || adapter.isEmpty() ? null : adapter.getItem(adapter.getCount() - 1);
	}

	/** The fragment's "request_argument", or null. */
	public String getRequestArgument() {
		return getArguments() != null ? getArguments().getString("request_argument") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new PullToRefreshListView(getActivity());
		listView.setBackgroundColor(0xffffffff);
		moreButton = new Button(getActivity());
		moreButton.setText("加载更多");
		moreButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				load(false);
			}
		});
		listView.addFooterView(moreButton);
		adapter = createAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh() {
				load(true);
			}
		});
		setupListView();
		load(true);
		return listView;
	}

	private void load(final boolean first) {
		moreButton.setEnabled(false);
		new AsyncTask<Void, Void, List>() {
			@Override
			protected List doInBackground(Void... params) {
				return first ? loadFirstPage() : loadNextPage();
			}

			@Override
			protected void onPostExecute(List items) {
				if (first) {
					adapter.clear();
					listView.onRefreshComplete();
				}
				if (items != null) {
					adapter.addAll(items);
				}
				moreButton.setEnabled(true);
				moreButton.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
			}
		}.execute();
	}
}
