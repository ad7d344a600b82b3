/*
 * Handles the HTTP response for a channel's update-time file. It parses the body with
 * DateUtils.parse and passes the resulting Date to the callback when one was given. Only the
 * success case is overridden here.
 */
package com.mirito.yzrb.ui.news;

import com.hualong.framework.util.DateUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Date;

class UpdateTimeResponseHandler extends AsyncHttpResponseHandler {
    
    private final ResultCallback callback;
    
    UpdateTimeResponseHandler(ResultCallback cb){
        this.callback = cb;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Date date = DateUtils.parse(content, "");
        if(callback != null){
            callback.onResult(date);
        }
    }
}
