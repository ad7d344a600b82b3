/*
 * Shows the recommended-apps list. onCreate builds the list, adapter and click listener, then
 * starts LoadAppsTask, which fills the adapter. initViews must run before the task starts, because
 * the task uses loadingView and appAdapter.
 */
package com.mirito.yzrb.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.BaseActivity;

public class MoreAppsActivity extends BaseActivity {

    AppListAdapter appAdapter = null;
    View loadingView;
    AdapterView.OnItemClickListener itemClickListener = new AppItemClickListener(this);
    private ListView appList;

    private void initViews() {
        appList = (ListView) findViewById(R.id.app_list);
        appAdapter = new AppListAdapter(this, appList);
        appList.setAdapter(appAdapter);
        appList.setOnItemClickListener(itemClickListener);

        loadingView = findViewById(R.id.loading_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        setTitle(R.string.more_apps_label);

        initViews();

        // An empty Void array is passed as the task's params, and loadApps does not read them.
        new LoadAppsTask(this).execute(new Void[0]);
    }
}
