/*
 * AdView defaults to LOOP; a single banner never flips either way.
 */
package com.mirito.yzrb.ad;

/** LOOP always cycles the banners; ONCE_OR_LOOP cycles them only when the ad config says so. */
public enum AdDisplayType {
	LOOP, ONCE_OR_LOOP
}
