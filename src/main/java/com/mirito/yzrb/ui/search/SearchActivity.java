/*
 * Searches article text for the keywords passed in the launching intent and shows the hits in a
 * list whose footer button loads further pages. page counts the pages already appended, and each
 * request asks for page + 1. results is changed only in onPostExecute, on the main thread.
 */
package com.mirito.yzrb.ui.search;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.api.SearchApi;
import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.ui.ArticleActivity;
import com.mirito.yzrb.ui.BaseActivity;
import com.mirito.yzrb.ui.livenews.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: the articles that hold the extra "keywords", PAGE_SIZE at a time; "load more" asks for the
 * next page until a short page ends the results.
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	static final int PAGE_SIZE = 20;
	String keywords;
	int page = 0;
	final List results = new ArrayList();
	NewsListAdapter adapter;
	Button moreButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		keywords = getIntent().getStringExtra("keywords");
		setTitle(getString(R.string.search) + ": " + keywords);
		ListView list = (ListView) findViewById(R.id.search_result);
		moreButton = new Button(this);
		moreButton.setText(R.string.load_more);
		moreButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadNextPage();
			}
		});
		list.addFooterView(moreButton);
		adapter = new NewsListAdapter(this);
		adapter.setItems(results);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		loadNextPage();
	}

	void loadNextPage() {
		// Disabled until the reply arrives, so a second tap cannot request the same page twice.
		moreButton.setEnabled(false);
		new AsyncTask<Integer, Void, List>() {
			@Override
			protected List doInBackground(Integer... pages) {
				try {
					return SearchApi.searchFullContent(keywords, PAGE_SIZE, pages[0]);
				} catch (ApiException e) {
					// A failed request yields null, which leaves page unchanged, so the next tap
					// retries that page.
					return null;
				}
			}

			@Override
			protected void onPostExecute(List found) {
				if (found != null) {
					page++;
					results.addAll(found);
					adapter.notifyDataSetChanged();
				}
				moreButton.setEnabled(true);
				// A page shorter than PAGE_SIZE is the last one: with 20 and then 7 hits, the
				// button hides after the second page. After a failure the button stays visible.
				moreButton.setVisibility(found != null && found.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
				findViewById(R.id.search_empty).setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
			}
		}.execute(page + 1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer button sits at position results.size(), so it is not treated as an article.
		if (position < results.size()) {
			ArticleActivity.start(this, results, position, null, getString(R.string.search));
		}
	}
}
