/*
 * Turns the day chosen in the picker dialog into the fragment's date string and reloads news only
 * when it differs from the date already loaded.
 */
package com.mirito.yzrb.ui.news;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.DateUtils;

import java.util.Calendar;

class NewsDateSetListener implements DatePickerDialog.OnDateSetListener {
    final NewsListFragment fragment;

    NewsDateSetListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // Starts from the current time and replaces only year, month and day; the month is
            // zero-based, exactly as the picker supplies it.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String date = DateUtils.format(calendar.getTime(), "");
            // Picking the day already shown does nothing, so no redundant load is started.
            if (date != null && !date.equals(fragment.selectedDate)) {
                fragment.loadNews(date);
            }
        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage(), e);
        }
    }
}
