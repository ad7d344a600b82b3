/*
 * Keeps the page indicator and the activity's current position in step with the selected gallery
 * item. For example, position 2 with 5 URLs shows "3 / 5".
 */
package com.mirito.yzrb.ui.livenews;

import android.view.View;
import android.widget.AdapterView;

class PhotoPageSelectedListener implements AdapterView.OnItemSelectedListener {

    final LiveNewsPhotosActivity activity;

    PhotoPageSelectedListener(LiveNewsPhotosActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Without a URL list, neither the label nor the stored position is updated.
        if (activity.imageUrls != null) {
            activity.pageIndicator.setText((position + 1) + " / " + activity.imageUrls.size());
            activity.position = position;
        }
    }

    public void onNothingSelected(AdapterView parent) {

    }
}
