/*
 * Enum of three newspapers, each with a string code, with getLabel and getIconResId mapping each
 * constant to a string resource and a drawable.
 */
package com.mirito.yzrb.model2;

import android.content.Context;

import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;

import java.io.Serializable;

/**
 * 新闻报纸的枚举类。
 */
public enum Newspaper implements Serializable {
	NEWS_YZRB("yzrb"), 
	NEWS_YZWB("yzwb"), 
	NEWS_YZSB("yzsb");

	private String code;

	private Newspaper(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		Context context = MyApplication.getContext();
		String label = null;
		switch (this) {
		case NEWS_YZRB:
			label = context.getString(R.string.news_title_paper_yzrb);
			break;
		case NEWS_YZWB:
			label = context.getString(R.string.news_title_pager_yzwb);
			break;
		case NEWS_YZSB:
			label = context.getString(R.string.news_title_paper_yzsb);
			break;
		default:
			break;
		}
		return label;
	}

	public int getIconResId() {
		// Starts at 0, which Android treats as no resource; it is only returned for a constant
		// lacking a case, and every current constant has one.
		int iconResId = 0;
		switch (this) {
		case NEWS_YZRB:
			iconResId = R.drawable.yzrb_paper;
			break;
		case NEWS_YZWB:
			iconResId = R.drawable.yzwb_paper;
			break;
		case NEWS_YZSB:
			iconResId = R.drawable.yzsb_paper;
			break;
		default:
			break;
		}
		return iconResId;
	}
}
