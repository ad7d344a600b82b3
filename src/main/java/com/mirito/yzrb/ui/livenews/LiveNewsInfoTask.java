/*
 * Fetches ad info for the activity's current news item in the background, then uses its url field
 * to fill the summary view. A null result, a null url, "0" or "-1" hides the summary; any other
 * value is shown as text. An ApiException is turned into a null result, so a failed request also
 * hides the summary.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.AsyncTask;
import android.view.View;

import com.mirito.yzrb.api.NewsApi;
import com.mirito.yzrb.model2.AdInfo;
import com.mirito.yzrb.parser.ApiException;

@SuppressWarnings("unchecked")
class LiveNewsInfoTask extends AsyncTask {

    final LiveNewsPhotosActivity activity;

    LiveNewsInfoTask(LiveNewsPhotosActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The current item's encoded content is the id sent to NewsApi.getAdInfo.
     */
    protected AdInfo queryInfo(Void... params) {
        String newsId = activity.current.getEncodedContent();
        try {
            return NewsApi.getAdInfo(newsId);
        }
        catch (ApiException e) {
            return null;
        }
    }

    protected void showInfo(AdInfo adInfo) {
        super.onPostExecute(adInfo);
        // Example: a url of "0" or "-1" hides the view, while a url of "Sale" makes it visible and
        // shows "Sale".
        if (adInfo == null || adInfo.getUrl() == null || "0".equals(adInfo.getUrl())) {
            activity.summaryView.setVisibility(View.GONE);
        }
        else if ("-1".equals(adInfo.getUrl())) {
            activity.summaryView.setVisibility(View.GONE);
        }
        else {
            activity.summaryView.setVisibility(View.VISIBLE);
            activity.summaryView.setText(adInfo.getUrl());
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return queryInfo();
    }

    @Override
    protected void onPostExecute(Object result) {
        showInfo((AdInfo) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
