/*
 * Loads the recommended app list in the background for MoreAppsActivity. The loading view is shown
 * before the request and hidden after it. A non-null list is handed to the adapter and the list is
 * refreshed. An ApiException becomes null, which leaves the previous list in place.
 */
package com.mirito.yzrb.ui.more;

import android.os.AsyncTask;
import android.view.View;

import com.mirito.yzrb.api.AppApi;
import com.mirito.yzrb.parser.ApiException;

import java.util.List;

@SuppressWarnings("unchecked")
class LoadAppsTask extends AsyncTask {

    final MoreAppsActivity activity;

    LoadAppsTask(MoreAppsActivity activity) {
        super();
        this.activity = activity;
    }

    protected List loadApps(Void... params) {
        try {
            return AppApi.getAppList();
        }
        catch (ApiException e) {
            return null;
        }
    }

    protected void showApps(List apps) {
        super.onPostExecute(apps);
        activity.loadingView.setVisibility(View.GONE);
        if (apps != null) {
            activity.appAdapter.setApps(apps);
            activity.appAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadApps((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showApps((List) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingView.setVisibility(View.VISIBLE);

    }
}
