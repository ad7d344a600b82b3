package com.mirito.yzrb.ui.fm;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.TopPageApi;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.Calendar;
import java.util.List;

public class NewsListTask extends AsyncTask<String, Integer, List> {
  
  final ArticleListFragment owner;
  
  public NewsListTask(ArticleListFragment owner) {
    super();
    this.owner = owner;
  }
  
  @Override
  protected List doInBackground(String... args) {
    return fetchList(args);
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    owner.loadMoreButton.setVisibility(View.INVISIBLE);
    owner.progressBar.setVisibility(View.VISIBLE);
  }
  
  @Override
  protected void onPostExecute(List items) {
    showResult(items);
  }
  
  protected List fetchList(String... args) {
    List items = null;
    try {
      String data = null;
      if (args.length == 0) {
        // Find out latest data date
        String lastDate = TopPageApi.getPopularCommentUpdate();
        if (lastDate == null || lastDate.length() == 0) {
          data = ImageDateUtils.formatCompactDate(Calendar.getInstance().getTime());
        } else {
          data = lastDate.trim();
        }
        owner.selectedDate = data;
      } else {
        data = args[0];
      }
      items = TopPageApi.getPopularCommentTopList(data);
      owner.currentDate = data;
    } catch (Exception e) {
      Logger.error(owner.tag, e.getMessage(), e);
    }
    return items;
  }
  
  protected void showResult(List items) {
    super.onPostExecute(items);

    owner.loadingLayout.setVisibility(View.GONE);
    owner.listView.setVisibility(View.VISIBLE);
    
    owner.listView.onRefreshComplete();

    owner.loadMoreButton.setVisibility(View.VISIBLE);
    owner.progressBar.setVisibility(View.GONE);

    if (items == null) {
      owner.loadMoreButton.setVisibility(View.GONE);
      owner.loadMoreButton.setClickable(false);
    } else {
      owner.items = items;
      owner.groupedItems.put(owner.currentDate, items);
      owner.adapter.setGroups(owner.groupedItems);
      owner.adapter.notifyDataSetChanged();
      owner.expandAllGroups();
      owner.loadMoreButton.setClickable(true);
    }
  }
}
