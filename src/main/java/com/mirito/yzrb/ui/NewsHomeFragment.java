/*
 * Home page fragment: it inflates a grid of entries, makes itself the click listener of every
 * direct child, and maps a clicked entry's id to the activity it opens. While the view is built it
 * also starts a background weather request whose result is written into the weather entry's text.
 * The two paths share nothing but the inflated view.
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.api.WeatherApi;
import com.mirito.yzrb.model2.WeatherForecast;
import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.ui.citizen.CitizenActivity;
import com.mirito.yzrb.ui.event.EventCenterActivity;
import com.mirito.yzrb.ui.fm.FragmentTabs;
import com.mirito.yzrb.ui.lifenews.LifeNewsActivity;
import com.mirito.yzrb.ui.livenews.LiveNewsFragmentActivity;
import com.mirito.yzrb.ui.more.MoreActivity;
import com.mirito.yzrb.ui.product.ProductActivity;
import com.mirito.yzrb.ui.xinzhi.XinzhiActivity;

/** 首页第一页: one entry for each screen that is opened from home. */
public class NewsHomeFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup entries = (ViewGroup) inflater.inflate(R.layout.fragment_news_home, container, false);
		// Only direct children get the listener; a child whose id has no case in onClick is
		// clickable but opens nothing.
		for (int i = 0; i < entries.getChildCount(); i++) {
			entries.getChildAt(i).setOnClickListener(this);
		}
		showWeather((TextView) entries.findViewById(R.id.home_weather));
		return entries;
	}

	/** Today's weather on its entry. */
	private void showWeather(final TextView entry) {
		// The anonymous task holds the entry until it finishes; on failure the entry keeps the
		// text it has from the layout.
		new AsyncTask<Void, Void, WeatherForecast>() {
			@Override
			protected WeatherForecast doInBackground(Void... params) {
				try {
					return WeatherApi.getRealtimeWeather();
				} catch (ApiException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(WeatherForecast now) {
				if (now != null) {
					// For a weather of "Sunny" and a temperature of 25 this shows "Sunny 25℃".
					entry.setText(now.getWeather() + " " + now.getTemperature() + "℃");
				}
			}
		}.execute();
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
		case R.id.home_rank:
			screen = FragmentTabs.class;
			break;
		case R.id.home_livenews:
			screen = LiveNewsFragmentActivity.class;
			break;
		case R.id.home_life:
			screen = LifeNewsActivity.class;
			break;
		case R.id.home_weather:
			screen = WeatherActivity.class;
			break;
		case R.id.home_citizen:
			screen = CitizenActivity.class;
			break;
		case R.id.home_activity:
			screen = EventCenterActivity.class;
			break;
		case R.id.home_weibo:
			screen = WeiboActivity.class;
			break;
		case R.id.home_more_info:
			screen = MoreActivity.class;
			break;
		default:
			break;
		}
		if (screen != null) {
			// The host activity is the intent's context; with screen still null, as for an unknown
			// id, nothing starts.
			startActivity(new Intent(getActivity(), screen));
		}
	}
}
