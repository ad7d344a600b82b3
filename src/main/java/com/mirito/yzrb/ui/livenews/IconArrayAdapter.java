/*
 * Renders each row of the share dialog as its option's title with the option's icon on the left.
 * Both come from the photo activity's shareOptions by row position, so shareOptions needs an entry
 * for every row.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class IconArrayAdapter extends ArrayAdapter<ViewTab> {
    final PhotosClickListener clickListener;

    IconArrayAdapter(PhotosClickListener clickListener, Context context, int resource, int textViewResourceId, ViewTab[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        tv.setText(clickListener.activity.shareOptions[position].titleRes);// 置入自定义的文字
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        tv.setCompoundDrawablesWithIntrinsicBounds(clickListener.activity.shareOptions[position].iconRes, 0, 0, 0);// 置入自定义的图标
        // Converts 10 dp to pixels with rounding: at density 1.5 this is 15.5, truncated to 15.
        int padding = (int) (10 * clickListener.activity.getResources().getDisplayMetrics().density + 0.5F); // 偏移量
        tv.setCompoundDrawablePadding(padding);
        return view;
    }
}
