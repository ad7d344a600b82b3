/*
 * Hands a copy of the fragment list to TabsPagerAdapter, so later changes to the caller's list do
 * not change the pages.
 */
package com.mirito.yzrb.ui;

import android.support.v4.app.FragmentManager;

import com.mirito.yzrb.ui.fm.TabsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The home pages, one fragment each, in list order. */
class HomePagerAdapter extends TabsPagerAdapter {
	HomePagerAdapter(MainActivity host, FragmentManager fm, List fragments) {
		super(host, fm, new ArrayList(fragments));
	}
}
