/*
 * One news-category page: a pull-to-refresh list with a banner pager in its header and a load-more
 * footer. The category comes from the fragment arguments in onCreate. On the first resume, a page
 * task and a full refresh run together; each is cancelled before it is replaced and again on
 * destroy, so only one of each is in flight. Helper listeners and tasks share the package-private
 * fields directly, and insertAds places an ad after every ten articles in the adapter's list.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.view.IndexerView;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdAnimation;
import com.mirito.yzrb.ad.AdIdProvider;
import com.mirito.yzrb.ad.AdPosition;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.NewsCategory;

import java.util.List;

public class LiveNewsFragment extends Fragment {
  NewsCategory category;
  final String tag = getClass().getSimpleName();

  List newsItems = null;
  PullToRefreshListView listView;
  RelativeLayout footerLayout;

  Button loadMoreButton;
  ProgressBar loadingBar;

  View adHeader;
  IndexerView indexer;
  ViewPager bannerPager;
  boolean loading = false;

  List pendingItems = null;
  NewsListAdapter adapter;
  BannerPagerAdapter bannerAdapter = null;
  View.OnClickListener loadMoreListener = new LoadMoreClickListener(this);
  ArticleListPageTask pageTask = null;
  ArticleListLoadTask listTask = null;
  AdapterView.OnItemClickListener itemClickListener = 
      new FragmentItemClickListener(this);
  AdClickListener adClickListener = new CurrentItemClickListener(this);
  

  private void cancelPageTask() {
    if (pageTask != null) {
      pageTask.cancel(true);
    }
  }

  final void refresh() {
    cancelRefresh();
    listTask = new ArticleListLoadTask(this);
    listTask.execute();
  }

  private void cancelRefresh() {
    if (listTask != null) {
      listTask.cancel(true);
    }
  }

  final void insertAds() {
    // One ad per full ten articles, so 25 items give 2 ads. The index (i + 1) * 10 + i allows for
    // ads already inserted, putting them at 10 and 21, each after ten articles. The adapter's list
    // must be at least that long, or add throws.
    int adCount = newsItems.size() / 10;
    for (int i = 0; i < adCount; i++) {
      AdView adView = new AdView(getActivity());
      adView.setAdAnimation(AdAnimation.ANIMATION_NONE);
      adView.setAdid(AdIdProvider.getAdId(category.getStatKey(),
          AdPosition.NEWS_LIST));
      adView.load();
      adapter.getItems().add((i + 1) * 10 + i, adView);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Cursor for the next page: the last item's encoded content parsed as an int, or 0 for a null or
   * empty list. A non-numeric value throws NumberFormatException.
   */
  int getNextPage(List items) {
    int id = 0;
    if (items != null && items.size() != 0) {
      ArticleBody item = (ArticleBody) items.get(items.size() - 1);
      id = Integer.parseInt(item.getEncodedContent());
    }

    return id;
  }

  public static Fragment newInstance(NewsCategory category) {
    Fragment fragment = new LiveNewsFragment();
    Bundle b = new Bundle();
    // Read back under the same key in onCreate, which runs before onResume uses the category.
    b.putSerializable("EXTRA_LIVENEW_CATEGORY", category);
    fragment.setArguments(b);
    return fragment;
  }

  void loadPage(int page, int categoryCode) {
    cancelPageTask();
    pageTask = new ArticleListPageTask(this, categoryCode, page);
    pageTask.execute();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.part_newslist, null);
    listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
    footerLayout = (RelativeLayout) rootView.findViewById(R.id.footer);

    // Footer and header are added before setAdapter, as ListView requires on older platform
    // versions.
    View footer = inflater.inflate(R.layout.part_common_list_footer, null);

    loadMoreButton = (Button) footer.findViewById(R.id.btn_load_more);
    loadingBar = (ProgressBar) footer.findViewById(R.id.loading_bar);
    loadMoreButton.setText(getString(R.string.label_load_more));
    loadMoreButton.setOnClickListener(loadMoreListener);
    listView.addFooterView(footer);

    View header = inflater.inflate(R.layout.part_livenews_ad_header, null);
    adHeader = header.findViewById(R.id.ad_layout);

    bannerPager = (ViewPager) header.findViewById(R.id.viewPager);
    adHeader.setVisibility(View.GONE);
    adHeader.findViewById(R.id.unread_indicator).setVisibility(View.GONE);
    listView.addHeaderView(header);


    // Banner page clicks reach adClickListener, which holds this fragment.
    bannerAdapter = new BannerPagerAdapter(getActivity());
    bannerAdapter.setOnAdClickListener(adClickListener);
    bannerPager.setAdapter(bannerAdapter);
    bannerPager.setOnPageChangeListener(new PageChangeListener(this));
    indexer = (IndexerView) adHeader.findViewById(R.id.indexer);

    adapter = new NewsListAdapter(getActivity());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(itemClickListener);
    listView.setOnRefreshListener(new RefreshListener(this));

    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    category = (NewsCategory) getArguments().getSerializable(
        "EXTRA_LIVENEW_CATEGORY");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resuming starts a load only while newsItems is null; page 0 and the refresh task are started
    // together.
    if (newsItems == null) {
      loading = true;
      loadPage(0, category.getCode());
      refresh();
    }
  }

  @Override
  public void onDestroy() {
    // Cancelled tasks skip onPostExecute, so they do not update this fragment's views after it is
    // destroyed.
    super.onDestroy();
    cancelPageTask();
    cancelRefresh();
  }
}
