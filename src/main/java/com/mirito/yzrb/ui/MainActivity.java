/*
 * Home screen with a ViewPager of two fragments, an indexer set up for two pages starting at the
 * first, a search box and a newspaper button. onCreate builds the views and runs an update check
 * against an encoded version file path. onResume shows the message badge when any newspaper's
 * cache needs an update. Back opens a confirmation dialog instead of leaving at once.
 */
package com.mirito.yzrb.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hualong.framework.update.UpdateChecker;
import com.hualong.framework.util.StringUtils;
import com.hualong.framework.view.IndexerView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.Newspaper;
import com.mirito.yzrb.ui.news.NewsCache;
import com.mirito.yzrb.ui.news.NewsFragmentActivity;
import com.mirito.yzrb.ui.search.SearchActivity;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

    public static final String TAG = MainActivity.class.getSimpleName();

    IndexerView indexer;
    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;
    private List fragments;
    private TextView searchBox;
    private View badgeView;

    private void initViews() {
        badgeView = findViewById(R.id.message_badge);
        indexer = (IndexerView) findViewById(R.id.news_home_indexer);
        indexer.setIndicatorDrawables(R.drawable.redball, R.drawable.whiteball);
        indexer.setMargins(5);
        viewPager = (ViewPager)findViewById(R.id.news_home_pager);
        fragments = new ArrayList();
        fragments.add(new NewsHomeFragment());
        fragments.add(new HotNewsFragment());
        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The indexer's count comes from the fragment list, so adding a fragment also adds a dot.
        indexer.setup(fragments.size(), 0);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        searchBox = (TextView)findViewById(R.id.search_bar);
    }

    private void checkUpdate() {
        UpdateChecker updateChecker = new UpdateChecker(this, false);
        String path = UrlEncoder.encodeUrlPort18009("ANDROID_NEWEST_VERSION_NEW.txt");
        updateChecker.check(path);
    }

    /**
     * The newspaper button opens the newspaper screen. The search button passes non-empty text as
     * "keywords" to SearchActivity, while empty text puts an error on the search box instead. Any
     * other id is ignored.
     */
    public void homeBtnClick(View v) {
        Intent intent;
        switch (v.getId()) {
        case R.id.news_paper:
            intent = new Intent(this, NewsFragmentActivity.class);
            startActivity(intent);
            break;
            
        case R.id.search_button:
            String keywords = searchBox.getText().toString();
            if (StringUtils.isNotEmpty(keywords)) {
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("keywords", keywords);
                startActivity(intent);
            } else {
                searchBox.setError(getString(R.string.error_search_input));
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving happens only through the dialog's buttons, whose listeners receive this
        // activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("是否确定退出?")
                .setPositiveButton("退出", new ExitConfirmListener(this))
                .setNegativeButton("取消", new ExitCancelListener(this));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        initViews();
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean updateNeeded = false;
        // Scans every Newspaper code and stops at the first one that NewsCache reports as needing
        // an update. One such code is enough to show the badge, and none hides it.
        for (int i = 0; i < Newspaper.values().length; i++) {
            if (NewsCache.isUpdateNeeded(this, Newspaper.values()[i].getCode())) {
                updateNeeded = true;
                break;
            }
        }
        if (updateNeeded) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

}
