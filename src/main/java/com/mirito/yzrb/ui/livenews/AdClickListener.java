/*
 * Callback for a click on a banner page, receiving the clicked view.
 */
package com.mirito.yzrb.ui.livenews;

import android.view.View;

public interface AdClickListener {
  public void onAdClick(View v);
}
