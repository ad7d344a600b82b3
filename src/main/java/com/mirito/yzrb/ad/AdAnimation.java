/*
 * AdView drops its fade only for this value; null still fades.
 */
package com.mirito.yzrb.ad;

/** 广告切换动画; without one set, banners fade. */
public enum AdAnimation {
	ANIMATION_NONE
}
