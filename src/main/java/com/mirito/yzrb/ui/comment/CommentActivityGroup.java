/*
 * Shows and posts comments for one article. onCreate reads "id" and "disabled", hides the input
 * bar when disabled, and calls load, which fetches the comments in the background and replaces the
 * adapter's contents. send posts a comment in the background and, when the server reports success,
 * clears the input and calls load again. The list therefore always mirrors what the server
 * returns, and a sent comment is never added locally.
 */
package com.mirito.yzrb.ui.comment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.NewsApi;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.ui.BaseActivity;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.List;

/**
 * 评论: the comments of the article whose id is the extra "id", and, unless "disabled", a box to
 * write one; a sent comment is listed once the server has stored it.
 */
public class CommentActivityGroup extends BaseActivity {
	String articleId;
	boolean disabled;
	ListView listView;
	EditText input;
	CommentAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		setTitle(R.string.comment_title);
		articleId = getIntent().getStringExtra("id");
		disabled = getIntent().getBooleanExtra("disabled", false);
		listView = (ListView) findViewById(R.id.comment_list);
		adapter = new CommentAdapter();
		listView.setAdapter(adapter);
		input = (EditText) findViewById(R.id.comment_input);
		Button send = (Button) findViewById(R.id.comment_send);
		findViewById(R.id.comment_bar).setVisibility(disabled ? View.GONE : View.VISIBLE);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				send(input.getText().toString().trim());
			}
		});
		load();
	}

	void load() {
		new AsyncTask<Void, Void, List>() {
			@Override
			protected List doInBackground(Void... params) {
				try {
					return NewsApi.getComments(articleId);
				} catch (ApiException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(List comments) {
				// Clearing first makes each load replace the rows, so an ApiException, which gives
				// null, leaves the list empty.
				adapter.clear();
				if (comments != null) {
					adapter.addAll(comments);
				}
			}
		}.execute();
	}

	/** Refused while comments are disabled or the text is empty. */
	boolean send(final String text) {
		if (disabled || text.length() == 0) {
			return false;
		}
		String userId = PreferenceUtils.getString(this, "user_id");
		// The stored user id is sent as the nickname, or the comment_guest string when no id is
		// stored.
		final String nickName = userId != null ? userId : getString(R.string.comment_guest);
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return NewsApi.postComment(articleId, nickName, text);
			}

			@Override
			protected void onPostExecute(Boolean sent) {
				if (sent) {
					input.setText("");
					load();
				} else {
					Toast.makeText(CommentActivityGroup.this, R.string.request_failed, Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
		// true only means the request was started; the outcome arrives later in onPostExecute.
		return true;
	}

	/** A row: nickname and time over the comment. */
	class CommentAdapter extends ArrayAdapter<Section> {
		CommentAdapter() {
			// simple_list_item_2 has text1 and text2; text1 is given to the ArrayAdapter so
			// super.getView inflates and reuses the row, and both texts are then overwritten in
			// getView.
			super(CommentActivityGroup.this, android.R.layout.simple_list_item_2, android.R.id.text1);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = super.getView(position, convertView, parent);
			// text1 joins the Section's name and its description as a Chinese date-time; text2
			// shows getIconUrl, which holds the comment text.
			Section comment = getItem(position);
			((TextView) row.findViewById(android.R.id.text1)).setText(comment.getName() + "  "
					+ ImageDateUtils.toChineseDateTime(comment.getDescription()));
			((TextView) row.findViewById(android.R.id.text2)).setText(comment.getIconUrl());
			return row;
		}
	}
}
