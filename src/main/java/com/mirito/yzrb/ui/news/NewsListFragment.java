/*
 * Shows one newspaper category's news as a pull-to-refresh expandable list of groups, headed by an
 * ad and a banner pager, with an alternate grid of audio articles. A load starts from the cached
 * last-update date: requestNews asks NewsCache, NewsCategoryCallback calls loadNews, which runs
 * NewsLoadRunnable for groups and items plus two AsyncTasks for counts and banner stories. The
 * runnable reports through messageHandler, which updates adapters on the UI thread and records
 * selectedDate. The helper listener and task classes read and write this fragment's
 * package-private fields directly, so those fields are the state they share.
 */
package com.mirito.yzrb.ui.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.DateUtils;
import com.hualong.framework.util.StringUtils;
import com.hualong.framework.view.IndexerView;
import com.hualong.framework.view.PullToRefreshExpandListView;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdAnimation;
import com.mirito.yzrb.ad.AdDisplayType;
import com.mirito.yzrb.ad.AdIdProvider;
import com.mirito.yzrb.ad.AdPosition;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.ArticleFilter;
import com.mirito.yzrb.model2.Newspaper;
import com.mirito.yzrb.ui.product.ProductActivity;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 新闻面板
 *
 */
public class NewsListFragment extends Fragment implements NewsListActions {

    /**
     * Log tag used by the fragment and by every helper listener and task that holds it.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Bundle key for the category written by newInstance and read back in onCreate.
     */
    static final String EXTRA_NEWS_CATEGORY = "EXTRA_NEWS_CATEGORY";

    private Context context;

    /**
     * Built in onCreateView; refreshDateView moves its preselected day to selectedDate.
     */
    DatePickerDialog datePicker = null;
    // 视图
    private View loadingView = null;
    View topBannerView;
    ViewPager topBannerPager;
    IndexerView pageIndicator;
    PullToRefreshExpandListView newsList;
    View emptyView = null;
    Button dateButton;
    private GridView gridView;

    boolean needsReload = false;
    /**
     * Backs the expandable list; its groups are replaced from NewsCache on MSG_UPDATE_LIST and
     * MSG_UPDATE_DATE.
     */
    NewsExpandableAdapter groupAdapter;
    /**
     * Backs the audio grid; filled by toggleGridView from the cached groups.
     */
    NewsListAdapter gridAdapter;

    // 焦点图数据
    List topNewsList = null;
    /**
     * Feeds the banner pager; LoadTopNewsTask sets its items.
     */
    BannerPagerAdapter topBannerAdapter = null;

    // 对应栏目
    Newspaper category;
    /**
     * Date of the last completed load, set on MSG_UPDATE_DATE; null until then.
     */
    String selectedDate;
    /**
     * The host activity, cast in onAttach and told through onTypeChanged when a load completes.
     */
    TypeChangeListener newsHost;

    private AdView topAd = null;
    /**
     * Inserted by NewsLoadRunnable into one group's item list as an extra row.
     */
    AdView listAd = null;

    /**
     * Listeners are created once per fragment instance and attached to the views built in
     * onCreateView.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new NewsDateSetListener(this);
    AdapterView.OnItemClickListener itemClickListener = new NewsItemClickListener(this);
    BannerItemClickCallback bannerListener = new NewsBannerListener(this);
    ExpandableListView.OnChildClickListener childClickListener = new NewsChildClickListener(this);
    /**
     * A Handler built with no looper argument binds to the thread constructing the fragment, so
     * runnable messages are handled on that thread.
     */
    Handler messageHandler = new NewsMessageHandler(this);

    /**
     * 刷新时间
     */
    final void requestNews() {
        // Looks up the category's last-update date in NewsCache; NewsCategoryCallback then calls
        // loadNews with it.
        NewsCache.loadLastUpdateAsString(category.getCode(), new NewsCategoryCallback(this));
    }

    /**
     * 初始化搜索的时间控件
     */
    final void refreshDateView() {
        // Does nothing until a load has set selectedDate or before the picker exists.
        if (selectedDate != null && datePicker != null) {
            Date date = DateUtils.parse(selectedDate, "");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Moves the dialog's preselected day to the loaded date, so reopening the picker
            // starts there.
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            String datetime = ImageDateUtils.toWeekdayDate(selectedDate);
            dateButton.setText(datetime);
        }
    }

    /**
     * Passing the category through arguments lets it survive framework re-creation of the
     * fragment; onCreate reads it back.
     */
    public static Fragment newInstance(Newspaper category) {
        NewsListFragment fragment = new NewsListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_NEWS_CATEGORY, category);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement TypeChangeListener; otherwise attaching fails at once with a
            // RuntimeException.
            newsHost = (TypeChangeListener) activity;
        } catch (Exception e) {
            Logger.error(TAG, "", e);
            throw new RuntimeException("The Container Activity must implements OnNewsRefreshListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // getArguments must be set here, so the fragment has to be created through newInstance.
        category = (Newspaper) getArguments().getSerializable(EXTRA_NEWS_CATEGORY);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Date picker
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date.
        datePicker = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        // setMaxDate exists only from Honeycomb, so on newer devices a future day can't be picked
        // and older ones have no upper limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        View view = inflater.inflate(R.layout.news_list, container, false);
        dateButton = (Button) view.findViewById(R.id.news_date_button);
        // Shows today's date until a load completes and refreshDateView replaces it with
        // selectedDate.
        dateButton.setText(ImageDateUtils.toWeekdayDate(ImageDateUtils.formatCompactDate(calendar.getTime())));
        dateButton.setOnClickListener(new DateButtonClickListener(this));

        emptyView = view.findViewById(R.id.news_list_empty);
        loadingView = view.findViewById(R.id.market_normal_view);
        newsList = (PullToRefreshExpandListView) view.findViewById(R.id.news_list_expand);
        newsList.setGroupIndicator(getResources().getDrawable(R.drawable.news_group_selector));

        // 广告
        listAd = new AdView(getActivity());
        // Both ad views use the same ad id for this category's list position and differ only in
        // display type and animation.
        listAd.setAdid(AdIdProvider.getAdId(category.getCode(), AdPosition.NEWS_LIST));
        listAd.setDisplayType(AdDisplayType.LOOP);
        listAd.setAdAnimation(AdAnimation.ANIMATION_NONE);
        topAd = new AdView(getActivity());
        topAd.setAdid(AdIdProvider.getAdId(category.getCode(), AdPosition.NEWS_LIST));
        topAd.setDisplayType(AdDisplayType.ONCE_OR_LOOP);
        // The top ad becomes the first header, above the banner header added below.
        newsList.addHeaderView(topAd);
        newsList.setOnChildClickListener(childClickListener);
        newsList.setOnRefreshListener(new NewsRefreshListener(this));

        View headerView = inflater.inflate(R.layout.flash_image_ad, null);
        // The banner container stays hidden until LoadTopNewsTask finds at least one story.
        topBannerView = headerView.findViewById(R.id.ad_content_view);
        topBannerPager = (ViewPager) headerView.findViewById(R.id.ad_pager);

        // 加载到顶部
        topBannerView.setVisibility(View.GONE);
        newsList.addHeaderView(headerView);
        topBannerAdapter = new BannerPagerAdapter(context);
        topBannerPager.setAdapter(topBannerAdapter);
        topBannerAdapter.setListener(bannerListener);
        topBannerPager.setOnPageChangeListener(new NewsPageChangeListener(this));
        // The indicator sits inside the banner container, so it is hidden and shown along with it.
        pageIndicator = (IndexerView) topBannerView.findViewById(R.id.ad_indexer);

        // Sub News
        groupAdapter = new NewsExpandableAdapter(context);
        // Headers are added before setAdapter, which ListView requires on older platform versions.
        newsList.setAdapter(groupAdapter);

        // Image Grid
        gridView = (GridView) view.findViewById(R.id.gridview);
        gridAdapter = new NewsListAdapter(getActivity());
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(itemClickListener);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the activity is created, a load starts from the cached last-update date.
        needsReload = true;
        requestNews();
    }

    /**
     * 加载相应的频道
     *
     * @param date
     */
    void loadNews(String date) {
        // Without network nothing is started and the list keeps its current content.
        if (MyApplication.isNetworkAvailable()) {
            startLoading(date);
            // Counts and banner stories are fetched alongside the group load and update their own
            // views when they finish.
            new LoadNewsCountTask(this, category.getCode(), date).execute();
            // 获取焦点图
            new LoadTopNewsTask(this, category.getCode(), date).execute();
        }
    }

    /**
     * Remove empty groups
     *
     * @param filters
     */
    void removeEmptyGroups(List filters) {
        // Removes through the iterator, so the caller's list itself shrinks; for example groups
        // with 3, 0 and null items leave only the first.
        if (filters != null) {
            for (Iterator it = filters.iterator(); it.hasNext(); ) {
                ArticleFilter group = (ArticleFilter) it.next();
                List children = group.getItems();
                if (children == null || children.size() == 0) {
                    it.remove();
                }
            }
        }
    }

    /**
     * loading is set and cleared on the UI thread by MSG_LOADING and MSG_LOAD_END; detached is
     * polled by NewsLoadRunnable to stop fetching further groups.
     */
    boolean loading = false;
    boolean detached = false;

    /**
     * 查询新的新闻列表
     *
     * @param date
     */
    private void startLoading(String date) {
        // 添加后台线程
        if (!loading) {
            // Clears an earlier detach so the new runnable doesn't stop at once.
            detached = false;
            Runnable runnable = new NewsLoadRunnable(this, date);
            MyApplication.getExecutor().execute(runnable);
            // Ads are refreshed with each new load.
            if (topAd != null)
                topAd.refresh();
            if (listAd != null)
                listAd.refresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Makes a running NewsLoadRunnable stop after its current group and skip its remaining
        // update messages.
        detached = true;
    }

    public void collapseAll() {
        // Groups already collapsed are skipped; collapseGroup is tried a second time when it
        // returns false.
        if (newsList != null && groupAdapter != null) {
            int groupCount = groupAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                if (newsList.isGroupExpanded(i)) {
                    if (!newsList.collapseGroup(i)) {
                        newsList.collapseGroup(i);
                    }
                }
            }
        }
    }

    public void expandAll() {
        // Groups already expanded are skipped; expandGroup is tried a second time when it returns
        // false.
        if (newsList != null && groupAdapter != null) {
            int groupCount = groupAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                if (!newsList.isGroupExpanded(i)) {
                    if (!newsList.expandGroup(i)) {
                        newsList.expandGroup(i);
                    }
                }
            }
        }
    }

    /**
     * 切换到相应的模版
     */
    @Override
    public void toggleGridView() {
        // The visibility of loadingView decides the mode: when it is visible the list is showing,
        // so switch to the grid.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            List list = null;
            // Grid content comes only from the cached groups, keeping ArticleBody items with a
            // non-empty audio URL; ads and other items are skipped, and with no cache the grid
            // gets a null list.
            List cache = NewsCache.getCachedList(category.getCode());
            if (cache != null) {
                list = new ArrayList();
                for (Iterator iterator = cache.iterator(); iterator.hasNext(); ) {
                    ArticleFilter filter = (ArticleFilter) iterator.next();
                    List items = filter.getItems();
                    if (items != null) {
                        for (Iterator itemIterator = items.iterator(); itemIterator.hasNext(); ) {
                            Object article = itemIterator.next();
                            if (article instanceof ArticleBody) {
                                ArticleBody body = (ArticleBody) article;
                                if (StringUtils.isNotEmpty(body.getAudioUrl())) {
                                    list.add(body);
                                }
                            }
                        }
                    }
                }
            }
            gridAdapter.setItems(list);
            gridAdapter.notifyDataSetChanged();
        } else {
            loadingView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * 打开订阅页面
     */
    @Override
    public void openProductList() {
        // Opens the subscription product screen on top of the host activity.
        startActivity(new Intent(getActivity(), ProductActivity.class));
    }

    /**
     * 切换状态
     */
    private boolean expanded = true;

    @Override
    public void toggleExpandAll() {
        Logger.debug(TAG, "expand");
        // expanded starts true because MSG_UPDATE_CHILD expands each group as it loads, so the
        // first toggle collapses them all.
        if (expanded) {
            collapseAll();
            expanded = false;
        } else {
            expandAll();
            expanded = true;
        }
    }
}
