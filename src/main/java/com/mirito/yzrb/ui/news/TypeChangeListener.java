/*
 * Lets other code ask a listener, such as NewsFragmentActivity, to refresh its state for one
 * Newspaper.
 */
package com.mirito.yzrb.ui.news;

import com.mirito.yzrb.model2.Newspaper;

public interface TypeChangeListener {
    void onTypeChanged(Newspaper paper);
}
