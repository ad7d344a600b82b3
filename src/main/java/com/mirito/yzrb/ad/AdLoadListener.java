/*
 * AdView calls it after every finished load, passing its flipper even on failure.
 */
package com.mirito.yzrb.ad;

import android.widget.ViewFlipper;

/** Told once per load whether the ad's banners could be shown. */
public interface AdLoadListener {
	void onLoad(ViewFlipper adContentHolder, boolean success);
}
