/*
 * Lists PM2.5 data through Pm25Adapter. onResume starts a Pm25LoadTask only while pm25List is
 * null, so resuming with data already held does not reload it.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mirito.yzrb.R;

import java.util.List;

public class WeatherPm25 extends Activity {
	final String logTag = getClass().getSimpleName();
    Pm25Adapter pm25Adapter;
    private ListView listView = null;
    List pm25List = null;
    RelativeLayout container = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_pm25);
        container = (RelativeLayout)findViewById(R.id.container);
        listView = (ListView)findViewById(R.id.pm25_list);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // The adapter is attached in onCreate, before onResume can start the load task.
        pm25Adapter = new Pm25Adapter(this);
        listView.setAdapter(pm25Adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(pm25List == null)
            new Pm25LoadTask(this).execute();
    }
}
