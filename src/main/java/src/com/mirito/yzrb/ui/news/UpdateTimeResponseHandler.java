package com.mirito.yzrb.ui.news;

import com.hualong.framework.util.DateUtils;

import java.util.Date;

class UpdateTimeResponseHandler extends com.a.a.a.f {
    
    private final ResultCallback callback;
    
    UpdateTimeResponseHandler(ResultCallback cb){
        this.callback = cb;
    }

    @Override
    public void a(String content) {
        super.a(content);
        Date data = DateUtils.parse(content, "");
        if(callback != null){
            callback.onResult(data);
        }
    }
}
