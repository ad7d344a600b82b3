/*
 * Holds the six child views of one app row, so getView looks them up only once per row.
 */
package com.mirito.yzrb.ui.more;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {

    ImageView icon;
    TextView name;
    TextView title;
    TextView summary;
    ImageView downloadIcon;
    TextView openLabel;
}
