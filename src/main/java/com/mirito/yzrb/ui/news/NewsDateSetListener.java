package com.mirito.yzrb.ui.news;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.DateUtils;

import java.util.Calendar;

class NewsDateSetListener implements DatePickerDialog.OnDateSetListener {
    final NewsListFragment outer;

    NewsDateSetListener(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String date = DateUtils.format(calendar.getTime(), "");
            if (date != null && !date.equals(outer.selectedDate)) {
                outer.loadNews(date);
            }
        } catch (Exception e) {
            Logger.error(outer.TAG, e.getMessage(), e);
        }
    }
};
