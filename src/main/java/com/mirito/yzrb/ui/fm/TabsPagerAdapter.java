package com.mirito.yzrb.ui.fm;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

import java.util.ArrayList;

public class TabsPagerAdapter extends t {
  final FragmentTabs host;
  private ArrayList fragments;

  public TabsPagerAdapter(FragmentTabs host, n fm, ArrayList fragments) {
    super(fm);
    this.host = host;
    this.fragments = fragments;
  }

  @Override
  public int a(Object object) {
    return super.a(object);
  }

  @Override
  public Fragment a(int position) {
    return (Fragment) fragments.get(position);
  }

  @Override
  public int b() {
    return fragments.size();
  }
}
