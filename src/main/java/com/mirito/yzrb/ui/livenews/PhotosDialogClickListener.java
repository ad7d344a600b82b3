package com.mirito.yzrb.ui.livenews;

import android.content.DialogInterface;

/**
 * Passes the chosen share dialog row to the activity.
 */
class PhotosDialogClickListener implements DialogInterface.OnClickListener {

    final PhotosClickListener clickListener;

    PhotosDialogClickListener(PhotosClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows 0 to 3 (WeChat, Moments, QZone, Sina) pass the share type of that target as
        // ArticleActivity numbers them, and any other index is ignored. The row order must match
        // shareOptions.
        switch (which) {
        case 0:
            clickListener.activity.share(3);
            break;
        case 1:
            clickListener.activity.share(4);
            break;
        case 2:
            clickListener.activity.share(2);
            break;
        case 3:
            clickListener.activity.share(0);
            break;
        default:
            break;
        }
    }
}
