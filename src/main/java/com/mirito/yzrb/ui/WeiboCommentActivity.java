/*
 * Shows the comments for one status, identified by the STATUS_ID extra, in a pull-to-refresh list.
 * onCreate creates the comments LinkedList before starting CommentLoadTask and passes the same
 * list object to the CommentAdapter. A refresh is handled by CommentRefreshListener.
 */
package com.mirito.yzrb.ui;

import android.os.Bundle;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.adapter.CommentAdapter;

import java.util.LinkedList;
import java.util.List;

public class WeiboCommentActivity extends BaseActivity 
{
	final String logTag = getClass().getSimpleName();
	CommentAdapter commentAdapter;
	long statusId;
	PullToRefreshListView listView = null;
	List comments;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_comment);
		setTitle(R.string.comment_detail);
		listView = (PullToRefreshListView)findViewById(R.id.comment_list);
		// getLong gives 0 when STATUS_ID is absent, and getExtras must be non-null.
		statusId = getIntent().getExtras().getLong("STATUS_ID");
		Logger.debug(logTag, "STATUS_ID: " + statusId);
		listView.setOnRefreshListener(new CommentRefreshListener(this));
		comments = new LinkedList();
		new CommentLoadTask(this).execute();
		commentAdapter = new CommentAdapter(this, comments);
		listView.setAdapter(commentAdapter);
	}
}
