package com.mirito.yzrb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.product.ProductActivity;
import com.mirito.yzrb.ui.xinzhi.XinzhiActivity;

/** 首页第一页: one entry for each screen that is opened from home. */
public class NewsHomeFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup entries = (ViewGroup) inflater.inflate(R.layout.fragment_news_home, container, false);
		for (int i = 0; i < entries.getChildCount(); i++) {
			entries.getChildAt(i).setOnClickListener(this);
		}
		return entries;
	}

	@Override
	public void onClick(View v) {
		Class screen = null;
		switch (v.getId()) {
		case R.id.home_products:
			screen = ProductActivity.class;
			break;
		case R.id.home_xinzhi:
			screen = XinzhiActivity.class;
			break;
		default:
			break;
		}
		if (screen != null) {
			startActivity(new Intent(getActivity(), screen));
		}
	}
}
