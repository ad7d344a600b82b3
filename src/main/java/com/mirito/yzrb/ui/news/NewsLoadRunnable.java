/*
 * Runs on the app executor to load one category's news for a date: it fetches the group list,
 * caches it, then fetches each group's items and sets them on the same group objects. Progress
 * goes to the fragment's handler in order: MSG_LOADING, then MSG_UPDATE_LIST or MSG_ERROR, one
 * MSG_UPDATE_CHILD per group loaded, MSG_UPDATE_DATE, and finally MSG_LOAD_END. Setting the
 * fragment's detached flag stops the per-group loop and suppresses the update messages after it.
 */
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
    final NewsListFragment fragment;
    private final String date;

    NewsLoadRunnable(NewsListFragment fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void run() {
        // Marks the fragment as loading so startLoading ignores further requests until
        // MSG_LOAD_END.
        fragment.messageHandler.sendEmptyMessage(MSG_LOADING);
        List items = null;
        try {
            items = NewsApi.getNewsGroups(fragment.category.getCode(), date);

            // Caching before MSG_UPDATE_LIST lets the handler read this list from NewsCache; the
            // children set below change these same group objects.
            NewsCache.putCachedList(fragment.category.getCode(), items);
            fragment.messageHandler.sendEmptyMessage(MSG_UPDATE_LIST);
        } catch (Exception e) {
            Logger.error(fragment.TAG, "", e);
            fragment.messageHandler.sendEmptyMessage(MSG_ERROR);
        }

        if (items != null) {
            int itemCount = 0;
            boolean adPlaced = false;
            int i = 0;
            // i counts every group, including ones whose fetch failed, so arg1 matches the group's
            // index in the cached list.
            for (Iterator iterator = items.iterator(); iterator.hasNext() && !fragment.detached; i++) {
                try {
                    ArticleFilter group = (ArticleFilter) iterator.next();
                    List children = NewsApi.getNewsItems(fragment.category.getCode(), date, group.getKeyword());
                    group.setItems(children);

                    itemCount += children.size();
                    // 十篇文章后插入广告 (一个广告视图只能放在一行)
                    if (itemCount >= 10 && iterator.hasNext() && !adPlaced) {
                        // At most one ad is inserted: into the group where the running total first
                        // reaches 10, and never into the last group. Example: groups of 4, 7 and 5
                        // items put the ad at the end of the second group (4, then 11).
                        adPlaced = true;
                        group.getItems().add(fragment.listAd);
                        itemCount = 0;
                    }

                    if (!fragment.detached) {
                        Message message = Message.obtain();
                        message.what = MSG_UPDATE_CHILD;
                        // arg1 carries the group index for the handler to expand.
                        message.arg1 = i;
                        fragment.messageHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Logger.error(fragment.TAG, e.getMessage(), e);
                }
            }
            // Sent even if some groups failed, so the date is still recorded as loaded; a failed
            // group list (items null) skips it and ends with only MSG_ERROR and MSG_LOAD_END.
            if (!fragment.detached) {
                Message message = Message.obtain();
                message.what = MSG_UPDATE_DATE;
                message.obj = date;
                fragment.messageHandler.sendMessage(message);
            }
        }
        // Ends every run so the handler clears the loading flag, including after an error or a
        // detach.
        fragment.messageHandler.sendEmptyMessage(MSG_LOAD_END);
    }
}
