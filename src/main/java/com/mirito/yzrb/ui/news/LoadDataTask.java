/*
 * Fetches each channel's last update times from NewsApi off the main thread and merges the
 * returned map into NewsCache.lastUpdateTimes on the main thread. A JSON failure is logged and
 * yields null. A null map leaves the cache untouched.
 */
package com.mirito.yzrb.ui.news;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.NewsApi;

import java.util.Map;

import org.json.JSONException;

public class LoadDataTask extends AsyncTask<Void, Void, Map> {
    
    protected Map fetchMap(Void...params){
        Map lastUpdates = null;
        try {
            lastUpdates = NewsApi.getLastUpdateTimes();
        } catch (JSONException e) {
            Logger.error(NewsCache.TAG, "", e);
        }
        return lastUpdates;
    }
    
    protected void mergeIntoCache(Map lastUpdates){
        // Calls AsyncTask's own onPostExecute here, because the override below delegates to this
        // method instead.
        super.onPostExecute(lastUpdates);
        if(lastUpdates != null && NewsCache.lastUpdateTimes != null){
            NewsCache.lastUpdateTimes.putAll(lastUpdates);
        }
    }

    @Override
    protected Map doInBackground(Void... params) {
        return fetchMap(params);
    }

    @Override
    protected void onPostExecute(Map result) {
        mergeIntoCache(result);
    }
    
}
