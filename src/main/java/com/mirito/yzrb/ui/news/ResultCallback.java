/*
 * Single-method callback through which NewsCache and its helpers hand back a Date or a formatted
 * date string.
 */
package com.mirito.yzrb.ui.news;

public interface ResultCallback {
    void onResult(Object result);
}
