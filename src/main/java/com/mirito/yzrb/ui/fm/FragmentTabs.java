/*
 * Hosts three fragment pages in a ViewPager, in the order category, article list and recent list,
 * and moves between them when a tab is clicked. Page changes go to TabPageListener. Key-up events
 * are handed to the parent activity when there is one.
 */
package com.mirito.yzrb.ui.fm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.mirito.yzrb.R;

import java.util.ArrayList;

public class FragmentTabs extends FragmentActivity {

	final String tag = getClass().getSimpleName();

	private ArrayList fragments; // 当前Activity下的Fragment集合[与 ViewPager页面容器对应]
	private ViewPager viewPager = null;

	RadioButton firstTab;
	RadioButton secondTab;
	RadioButton thirdTab;

	ViewPager.OnPageChangeListener pageChangeListener = new TabPageListener(this);

	private void setupTabs() {
		fragments = new ArrayList();
		CategoryListFragment categoryFragment = new CategoryListFragment();
		ArticleListFragment articleFragment = new ArticleListFragment();
		RecentListFragment recentListFragment = new RecentListFragment();

		fragments.add(categoryFragment);
		fragments.add(articleFragment);
		fragments.add(recentListFragment);

		TabsPagerAdapter adapter = new TabsPagerAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	public void click(View view) {
		int id = view.getId();
		// The document tab shows page 1 and the user tab shows page 2. Any other view, including
		// the category tab, shows page 0.
		switch (id) {
		case R.id.main_document_tab:
			viewPager.setCurrentItem(1);
			break;
		case R.id.main_user_tab:
			viewPager.setCurrentItem(2);
			break;
		default:
			viewPager.setCurrentItem(0);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tabs);

		viewPager = (ViewPager) findViewById(R.id.main_viewPager);
		// A limit of 3 keeps all three pages alive, so their views are not destroyed while they
		// are off screen.
		viewPager.setOffscreenPageLimit(3);

		firstTab = (RadioButton) findViewById(R.id.main_category_tab);
		secondTab = (RadioButton) findViewById(R.id.main_document_tab);
		thirdTab = (RadioButton) findViewById(R.id.main_user_tab);
		setupTabs();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean exit = false;
		try {
			// getParent() returns null when this activity is not embedded in another. The
			// resulting exception falls through to the default handling.
			exit = getParent().onKeyUp(keyCode, event);
		} catch (Exception e) {
			exit = super.onKeyUp(keyCode, event);
		}
		return exit;
	}
}
