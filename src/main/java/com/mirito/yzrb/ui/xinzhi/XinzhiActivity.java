/*
 * Shows three lists of papers and, on a tap, downloads that paper's PDF into a folder on external
 * storage and builds an intent to open it. All three lists share this activity as their click
 * listener. onItemClick reads the row from the tapped list's own adapter, so one handler serves
 * every shelf.
 */
package com.mirito.yzrb.ui.xinzhi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ChannelInfo;
import com.mirito.yzrb.ui.BaseActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 新知报架: three shelves of papers; a tapped paper's PDF is downloaded and opened in a PDF reader.
 */
public class XinzhiActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	View loadingView;
	TextView firstDayTitle, secondDayTitle, thirdDayTitle;
	NewsAdapter firstDayAdapter, secondDayAdapter, thirdDayAdapter;
	Map<String, List<ChannelInfo>> channelMap;
	String pdfDir;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinzhi);
		setTitle(R.string.xinzhi_title);
		// Ends with a separator so that a file name can be appended directly.
		pdfDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "yzrb" + File.separator + "pdf" + File.separator;
		loadingView = findViewById(R.id.xinzhi_progress);
		firstDayTitle = (TextView) findViewById(R.id.xinzhi_title1);
		secondDayTitle = (TextView) findViewById(R.id.xinzhi_title2);
		thirdDayTitle = (TextView) findViewById(R.id.xinzhi_title3);
		firstDayAdapter = shelf(R.id.xinzhi_listview1);
		secondDayAdapter = shelf(R.id.xinzhi_listview2);
		thirdDayAdapter = shelf(R.id.xinzhi_listview3);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		// Started only after every view, adapter and the progress dialog has been assigned.
		new LoadChannelsTask(this).execute();
	}

	private NewsAdapter shelf(int listId) {
		ListView list = (ListView) findViewById(listId);
		NewsAdapter adapter = new NewsAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		return adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChannelInfo paper = (ChannelInfo) parent.getAdapter().getItem(position);
		// The row's description holds the PDF address, and trimming drops any white space around
		// it.
		String url = paper.getDescription().trim();
		progressDialog.show();
		// The file name comes from the address's hash, so the same address always maps to the same
		// name.
		new DownloadPdfTask(this, url, String.valueOf(Math.abs(url.hashCode()))).execute();
	}

	Intent getPdfFileIntent(String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// NEW_TASK lets the intent start an activity from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
		return intent;
	}
}
