/*
 * Pairs a title resource and an icon resource for one share option and keeps the owning photo
 * activity.
 */
package com.mirito.yzrb.ui.livenews;

class ViewTab {
  public final int titleRes;
  public final int iconRes;
  final LiveNewsPhotosActivity activity;
  
  public ViewTab(LiveNewsPhotosActivity activity, int titleRes, int iconRes) {
    this.activity = activity;
    this.titleRes = titleRes;
    this.iconRes = iconRes;
  }
}
