/*
 * Shows a pull-to-refresh list filled by WeiboLoadTask when WeiboAuthUtils reports authorization,
 * and a login layout with a retry button otherwise. onCreate binds every view, then calls
 * loadWeibo, which either starts the task or asks LoginRequiredHelper for a login. onResume checks
 * authorization again and switches between the logged-in and login layouts. Click, long-click,
 * refresh, back and write actions are each handled by separate listener classes that receive this
 * activity.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.adapter.WeiboAdapter;
import com.mirito.yzrb.util.WeiboAuthUtils;

import java.util.List;

public class WeiboActivity extends Activity {
    final String logTag = getClass().getSimpleName();
    PullToRefreshListView weiboListView = null;
    WeiboAdapter weiboAdapter = null;
    private ImageButton backButton;
    private ImageButton writeButton;
    RelativeLayout loggedInLayout;
    private RelativeLayout loginLayout;
    private ImageButton retryButton;
    private String[] categoryNames = null;
    String[] categoryValues = null;
    /**
     * Starts at 0, and is package-visible alongside weiboList.
     */
    int currentPage = 0;
    List weiboList = null;
    AdapterView.OnItemClickListener itemClickListener = new WeiboItemClickListener(this);
    AdapterView.OnItemLongClickListener itemLongClickListener = new WeiboItemLongClickListener(this);

    private void initViews() {
        categoryNames = getResources().getStringArray(R.array.wb_category_names);
        categoryValues = getResources().getStringArray(R.array.wb_category_values);
        backButton = (ImageButton)findViewById(R.id.weibo_back_btn);
        backButton.setOnClickListener(new WeiboBackClickListener(this));
        writeButton = (ImageButton)findViewById(R.id.weibo_write_btn);
        writeButton.setOnClickListener(new WeiboWriteClickListener(this));
        loggedInLayout = (RelativeLayout)findViewById(R.id.logged_in_layout);
        loginLayout = (RelativeLayout)findViewById(R.id.login_layout);
        retryButton = (ImageButton)findViewById(R.id.login_layout_retry_btn);
        weiboListView = (PullToRefreshListView)findViewById(R.id.weibo_list);
        weiboListView.setOnRefreshListener(new WeiboRefreshListener(this));
        weiboAdapter = new WeiboAdapter(this);
        weiboListView.setAdapter(weiboAdapter);
        weiboListView.setOnItemLongClickListener(itemLongClickListener);
        weiboListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Public, so it can start a reload from outside this class; it starts one load task, or a
     * login request when authorization is absent.
     */
    public void loadWeibo() {
        if(WeiboAuthUtils.isAuthorized(this))
            new WeiboLoadTask(this).execute();
        else
            LoginRequiredHelper.requestLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weibo);
        super.onCreate(savedInstanceState);
        initViews();
        loadWeibo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(WeiboAuthUtils.isAuthorized(this)) {
            // A load starts here only while no list is held, for example after coming back from a
            // login.
            if(weiboList == null)
                new WeiboLoadTask(this).execute();
            loginLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.VISIBLE);
            weiboListView.setVisibility(View.VISIBLE);
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            // Calling setOnClickListener replaces any earlier listener, so entering this branch
            // repeatedly leaves a single retry listener.
            retryButton.setOnClickListener(new LoginRetryClickListener(this));
            weiboListView.setVisibility(View.GONE);
        }
    }
}
