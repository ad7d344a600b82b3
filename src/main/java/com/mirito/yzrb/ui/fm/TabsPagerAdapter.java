/*
 * Serves pager pages straight from a caller-supplied fragment list, looked up by position, with
 * the page count taken from the list's size.
 */
package com.mirito.yzrb.ui.fm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabsPagerAdapter extends FragmentPagerAdapter {
  final FragmentActivity host;
  private ArrayList fragments;

  public TabsPagerAdapter(FragmentActivity host, FragmentManager fm, ArrayList fragments) {
    super(fm);
    this.host = host;
    this.fragments = fragments;
  }

  @Override
  public int getItemPosition(Object object) {
    // Delegates to the default, which reports every position as unchanged, so existing pages are
    // not rebuilt on notifyDataSetChanged.
    return super.getItemPosition(object);
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }
}
