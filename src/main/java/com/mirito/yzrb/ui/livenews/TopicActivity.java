/*
 * Lists the articles of one topic, identified by an int intent extra. initViews sets up a
 * pull-to-refresh list that starts hidden, with a non-selectable image header and a retry on pull.
 * The load task starts only when the id is nonzero.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.NamedList;
import com.mirito.yzrb.ui.BaseActivity;

public class TopicActivity extends BaseActivity {

  PullToRefreshListView listView;
  NewsListAdapter adapter;
  View emptyView;
  AdapterView.OnItemClickListener itemClickListener = new TopicItemClickListener(
      this);
  NamedList topic;
  ImageView headerImage;

  int topicId;

  private void initViews() {
    setTitle(R.string.title_group_photos);

    listView = (PullToRefreshListView) findViewById(R.id.topic_list);
    listView.setVisibility(View.INVISIBLE);
    listView.setOnItemClickListener(itemClickListener);
    View headerView = View.inflate(this, R.layout.topic_list_header, null);
    headerImage = (ImageView) headerView.findViewById(R.id.imageview);
    // Passing false makes the header unclickable, so item clicks come only from list rows; it is
    // added before setAdapter.
    listView.addHeaderView(headerView, null, false);
    listView.setOnRefreshListener(new TopicRetryListener(this));
    adapter = new NewsListAdapter(this);
    listView.setAdapter(adapter);
    emptyView = findViewById(R.id.empty);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_topic);
    // 0 is the default when the extra is missing, and no load starts for it.
    topicId = getIntent().getIntExtra("EXTRA_TOPIC_ID", 0);
    initViews();
    if (topicId != 0) {
      new TopicLoadTask(this).execute();
    }
  }
}
