package com.mirito.yzrb.ui.news;

import android.view.View;

class DateButtonClickListener implements View.OnClickListener {
    final NewsListFragment outer;

    DateButtonClickListener(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.datePicker.show();
    }
};
