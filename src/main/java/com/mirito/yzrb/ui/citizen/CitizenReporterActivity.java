/*
 * Shows a paged article list in a pull-to-refresh list view with a "load more" footer. Back, item,
 * refresh and load-more listeners are separate classes constructed with this activity. Fields such
 * as items, currentPage and isLoading are package-visible rather than private. loadData keeps at
 * most one ReporterLoadTask alive by cancelling the previous one before starting another with page
 * size 20.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.Article;

import java.util.List;

public class CitizenReporterActivity extends Activity {
	PullToRefreshListView listView;
	ReporterListAdapter adapter;
	List items;
	final String tag = getClass().getSimpleName();
	boolean isLoading = false;
	int currentPage = 0;
	Button loadMoreButton;
	ProgressBar loadMoreProgress;
	private ImageButton backButton;
	View.OnClickListener backListener = new ReporterBackListener(this);
	AdapterView.OnItemClickListener itemClickListener = new ReporterItemClickListener(this);
	View.OnClickListener loadMoreListener = new ReporterLoadMoreListener(this);
	ReporterLoadTask loadTask = null;

	/**
	 * Returns "0" for a null or empty list; otherwise it returns the id of the last element, which
	 * must be an Article. For example, a three-article list yields the third article's id.
	 */
	final String getLastItemId(List contents) {
		String lastId = "0";
		if (contents == null || contents.size() == 0)
			return lastId;
		Article article = (Article) contents.get(contents.size() - 1);
		lastId = article.getId();
		return lastId;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		backButton = (ImageButton) findViewById(R.id.back_area);
		View footer = LayoutInflater.from(this).inflate(R.layout.news_list_footer, null);
		loadMoreButton = (Button) footer.findViewById(R.id.load_more_button);
		loadMoreProgress = (ProgressBar) footer.findViewById(R.id.load_more_progress);
		loadMoreButton.setText(getString(R.string.load_more));
		loadMoreButton.setOnClickListener(loadMoreListener);
		// The footer is added before setAdapter, as ListView requires on older platforms.
		listView.addFooterView(footer);

		listView.setOnRefreshListener(new ReporterRefreshListener(this));
		backButton.setOnClickListener(backListener);
		adapter = new ReporterListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * A new task is created each call because a task instance can run only once; cancel(true) lets
	 * the old one be interrupted.
	 */
	final void loadData(int page, final String contentId) {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		loadTask = new ReporterLoadTask(this, page, 20, contentId);
		loadTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citizen_reporter);
		setTitle(R.string.my_reporter);
		initViews();
		// "0" is the same id getLastItemId gives for an empty list.
		loadData(0, "0");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On first launch this runs right after onCreate, before the first load can have delivered
		// items, so it cancels that load and starts it again.
		if (items == null || items.size() == 0)
			loadData(currentPage, "0");
	}
}
