/*
 * BannerClickListener calls this with the tapped banner position and the adapter's whole item
 * list.
 */
package com.mirito.yzrb.ui.news;

import java.util.List;

public interface BannerItemClickCallback {
    void onItemClick(int pos, List items);
}
