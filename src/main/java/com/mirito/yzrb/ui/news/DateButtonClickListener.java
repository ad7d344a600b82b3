/*
 * Opens the fragment's shared date picker dialog when the date button is tapped, so the user can
 * choose which day's news to load.
 */
package com.mirito.yzrb.ui.news;

import android.view.View;

class DateButtonClickListener implements View.OnClickListener {
    final NewsListFragment fragment;

    DateButtonClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.datePicker.show();
    }
}
