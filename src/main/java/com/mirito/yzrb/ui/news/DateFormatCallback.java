/*
 * Wraps a ResultCallback so that a Date result is turned into text with DateUtils.format before
 * being passed on. A null inner callback simply drops the formatted string.
 */
package com.mirito.yzrb.ui.news;

import com.hualong.framework.util.DateUtils;

import java.util.Date;

class DateFormatCallback implements ResultCallback {
    private final ResultCallback callback;
    
    DateFormatCallback(ResultCallback cb){
        this.callback = cb;
    }

    @Override
    public void onResult(Object result) {
        // The cast requires the producer to deliver a Date, which NewsCache.loadLastUpdate and
        // UpdateTimeResponseHandler both do.
        Date date = (Date)result;
        formatAndDispatch(date);
    }
    
    public void formatAndDispatch(Date date){
        String pubDate = DateUtils.format(date, "");
        if(callback != null){
            callback.onResult(pubDate);
        }
    }
}
