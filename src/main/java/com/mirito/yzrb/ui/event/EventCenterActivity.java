/*
 * Hosts the event list: onCreate wires EventAdapter, a load-more footer and pull-to-refresh, then
 * loads the first page. LoadEventsTask fetches pages keyed on the id of the last loaded event. The
 * refreshing flag decides whether results replace or extend events, and hasMore gates further
 * paging. Both a sign-up and a return from login reload the list from the first page.
 */
package com.mirito.yzrb.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleMeta;
import com.mirito.yzrb.ui.BaseActivity;

import java.util.List;

/**
 * 活动中心主页
 */
public class EventCenterActivity extends BaseActivity {

	final String tag = getClass().getSimpleName();
	
	/**
	 * Set by LoadEventsTask after each page. It starts true so the first load-more click is
	 * allowed.
	 */
	boolean hasMore = true; // 是否有更多
	/**
	 * Read by LoadEventsTask: true replaces events with the next result, false appends to it.
	 */
	boolean refreshing = false; // 是否正在刷新内容
	
	PullToRefreshListView listView;
	EventAdapter adapter;
	List events;
	Button loadMoreButton;
	ProgressBar progressBar;
	String userId;
	
	View.OnClickListener loadMoreListener = new LoadMoreClickListener(this);

	/**
	 * Paging key: the id of the last item, or "0" for a null or empty list, which is the same
	 * value used to request the first page.
	 */
	String getLastId(List articles) {
		if (articles == null || articles.size() == 0) {
			return "0";
		}
		ArticleMeta article = (ArticleMeta) articles.get(articles.size() - 1);
		return article.getId();
	}
	
	public void submit(String eventId, String userId) {
		new SubmitTask(this, eventId, userId).execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 is the request code SignUpClickListener uses to open the login screen. The user id
		// is read again because logging in may have just stored it.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			userId = PreferenceUtils.getString(this, "user_id");
			refreshing = true;
			new LoadEventsTask(this, "0").execute();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_list_activity);
		setTitle(R.string.event_title);
		userId = PreferenceUtils.getString(this, "user_id");

		listView = (PullToRefreshListView) findViewById(R.id.article_list);
		adapter = new EventAdapter(this);
        listView.setSelector(R.drawable.list_selector_holo_dark);
        listView.setAdapter(adapter);
        
        View footerView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.load_more);
        progressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progress);
        loadMoreButton.setText(getString(R.string.load_more));
        loadMoreButton.setOnClickListener(loadMoreListener);
        listView.addFooterView(footerView);
        
        listView.setOnRefreshListener(new EventRefreshListener(this));
        
        // load the first page of events
        new LoadEventsTask(this, "0").execute();
	}
}
