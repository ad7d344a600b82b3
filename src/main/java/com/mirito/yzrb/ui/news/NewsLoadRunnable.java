package com.mirito.yzrb.ui.news;

import static com.mirito.yzrb.ui.news.NewsMessageHandler.MSG_ERROR;
import static com.mirito.yzrb.ui.news.NewsMessageHandler.MSG_LOADING;
import static com.mirito.yzrb.ui.news.NewsMessageHandler.MSG_LOAD_END;
import static com.mirito.yzrb.ui.news.NewsMessageHandler.MSG_UPDATE_CHILD;
import static com.mirito.yzrb.ui.news.NewsMessageHandler.MSG_UPDATE_DATE;
import static com.mirito.yzrb.ui.news.NewsMessageHandler.MSG_UPDATE_LIST;

import android.os.Message;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.NewsApi;
import com.mirito.yzrb.model2.ArticleFilter;

import java.util.Iterator;
import java.util.List;

class NewsLoadRunnable implements Runnable {
    final NewsListFragment outer;
    private final String date;

    NewsLoadRunnable(NewsListFragment outer, String date) {
        this.outer = outer;
        this.date = date;
    }

    @Override
    public void run() {
        outer.messageHandler.sendEmptyMessage(MSG_LOADING);
        List items = null;
        try {
            items = NewsApi.getNewsGroups(outer.category.getCode(), date);

            NewsCache.putCachedList(outer.category.getCode(), items);
            outer.messageHandler.sendEmptyMessage(MSG_UPDATE_LIST);
        } catch (Exception e) {
            Logger.error(outer.TAG, "", e);
            outer.messageHandler.sendEmptyMessage(MSG_ERROR);
        }

        if (items != null) {
            int itemCount = 0;
            boolean adPlaced = false;
            int i = 0;
            for (Iterator iterator = items.iterator(); iterator.hasNext() && !outer.detached; i++) {
                try {
                    ArticleFilter group = (ArticleFilter) iterator.next();
                    List children = NewsApi.getNewsItems(outer.category.getCode(), date, group.getKeyword());
                    group.setItems(children);

                    itemCount += children.size();
                    // 十篇文章后插入广告 (一个广告视图只能放在一行)
                    if (itemCount >= 10 && iterator.hasNext() && !adPlaced) {
                        adPlaced = true;
                        group.getItems().add(outer.listAd);
                        itemCount = 0;
                    }

                    if (!outer.detached) {
                        Message message = Message.obtain();
                        message.what = MSG_UPDATE_CHILD;
                        message.arg1 = i;
                        outer.messageHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Logger.error(outer.TAG, e.getMessage(), e);
                }
            }
            if (!outer.detached) {
                Message message = Message.obtain();
                message.what = MSG_UPDATE_DATE;
                message.obj = date;
                outer.messageHandler.sendMessage(message);
            }
        }
        outer.messageHandler.sendEmptyMessage(MSG_LOAD_END);
    }
}
