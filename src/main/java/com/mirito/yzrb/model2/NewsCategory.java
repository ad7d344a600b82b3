/*
 * Serializable enum of news categories, each carrying an int code given at declaration. getLabel
 * and getStatKey map each constant to a display string from Android resources and to a fixed key
 * string.
 */
package com.mirito.yzrb.model2;

import android.content.Context;

import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;

import java.io.Serializable;

public enum NewsCategory implements Serializable {

	NEWS_IMPORTTANT(100), NEWS_LOCAL(101), NEWS_INTERNAL(102), NEWS_INTERNATIONAL(103), NEWS_SOCIAL(104), NEWS_AMUSE(105), NEWS_LIFE(10001);

	private int code = 0;

	private NewsCategory(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public String getLabel() {
		// Relies on MyApplication.getContext() returning a live context; the label is read from
		// resources on each call, so it follows the current configuration.
		Context context = MyApplication.getContext();
		String label = null;
		switch (this) {
		case NEWS_IMPORTTANT:
			label = context.getString(R.string.news_title_important);
			break;
		case NEWS_LOCAL:
			label = context.getString(R.string.news_title_local);
			break;
		case NEWS_INTERNAL:
			label = context.getString(R.string.news_title_internal);
			break;
		case NEWS_INTERNATIONAL:
			label = context.getString(R.string.news_title_international);
			break;
		case NEWS_SOCIAL:
			label = context.getString(R.string.news_title_social);
			break;
		case NEWS_AMUSE:
			label = context.getString(R.string.news_title_amuse);
			break;
		case NEWS_LIFE:
			label = context.getString(R.string.news_title_life);
			break;
		// Every constant has a case, so the default branch and its null label are reached only if
		// a constant is added without one.
		default:
			break;
		}
		return label;
	}

	public String getStatKey() {
		String key = null;
		switch (this) {
		case NEWS_IMPORTTANT:
			key = "livenews_yaowen";
			break;
		case NEWS_LOCAL:
			key = "livenews_yangzhou";
			break;
		case NEWS_INTERNAL:
			key = "livenews_guonei";
			break;
		case NEWS_INTERNATIONAL:
			key = "livenews_guoji";
			break;
		case NEWS_SOCIAL:
			key = "livenews_shehui";
			break;
		case NEWS_AMUSE:
			key = "livenews_yule";
			break;
		case NEWS_LIFE:
			key = "livenews_shenghuo";
			break;
		default:
			break;
		}
		return key;
	}

}
