/*
 * Loads a popular-comment list for one date in the background and feeds it into an
 * ArticleListFragment's grouped view. fetchList runs off the main thread, picks the date and
 * records it on the fragment. showResult then runs on the main thread: it restores the list and
 * buttons, and either disables load-more on failure or stores the items under the fetched date.
 */
package com.mirito.yzrb.ui.fm;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.TopPageApi;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.Calendar;
import java.util.List;

public class NewsListTask extends AsyncTask<String, Integer, List> {
  
  final ArticleListFragment fragment;
  
  public NewsListTask(ArticleListFragment fragment) {
    super();
    this.fragment = fragment;
  }
  
  @Override
  protected List doInBackground(String... args) {
    return fetchList(args);
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    fragment.loadMoreButton.setVisibility(View.INVISIBLE);
    fragment.progressBar.setVisibility(View.VISIBLE);
  }
  
  @Override
  protected void onPostExecute(List items) {
    showResult(items);
  }
  
  protected List fetchList(String... args) {
    List items = null;
    try {
      String date = null;
      // No argument means "latest": the server's last update date is used, or today when that is
      // null or empty, and the chosen date also becomes selectedDate.
      if (args.length == 0) {
        // Find out latest data date
        String lastDate = TopPageApi.getPopularCommentUpdate();
        if (lastDate == null || lastDate.length() == 0) {
          date = ImageDateUtils.formatCompactDate(Calendar.getInstance().getTime());
        } else {
          date = lastDate.trim();
        }
        fragment.selectedDate = date;
      } else {
        date = args[0];
      }
      items = TopPageApi.getPopularCommentTopList(date);
      // Set only after the fetch returns, so a failed load leaves the previous date as the
      // grouping key.
      fragment.currentDate = date;
    } catch (Exception e) {
      Logger.error(fragment.tag, e.getMessage(), e);
    }
    return items;
  }
  
  protected void showResult(List items) {
    super.onPostExecute(items);

    fragment.loadingLayout.setVisibility(View.GONE);
    fragment.listView.setVisibility(View.VISIBLE);
    
    fragment.listView.onRefreshComplete();

    fragment.loadMoreButton.setVisibility(View.VISIBLE);
    fragment.progressBar.setVisibility(View.GONE);

    if (items == null) {
      fragment.loadMoreButton.setVisibility(View.GONE);
      fragment.loadMoreButton.setClickable(false);
    } else {
      fragment.items = items;
      // Keyed by date, so reloading the same date replaces its group rather than adding a new one.
      fragment.groupedItems.put(fragment.currentDate, items);
      fragment.adapter.setGroups(fragment.groupedItems);
      fragment.adapter.notifyDataSetChanged();
      fragment.expandAllGroups();
      fragment.loadMoreButton.setClickable(true);
    }
  }
}
