package com.mirito.yzrb.ui.livenews;

import android.content.DialogInterface;

/**
 * Passes the chosen share dialog row to the activity.
 */
class PhotosDialogClickListener implements DialogInterface.OnClickListener {

    final PhotosClickListener owner;

    PhotosDialogClickListener(PhotosClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows 0 to 3 (WeChat, Moments, QZone, Sina) pass the share type of that target as
        // ArticleActivity numbers them, and any other index is ignored. The row order must match
        // shareOptions.
        switch (which) {
        case 0:
            owner.activity.share(3);
            break;
        case 1:
            owner.activity.share(4);
            break;
        case 2:
            owner.activity.share(2);
            break;
        case 3:
            owner.activity.share(0);
            break;
        default:
            break;
        }
    }
}
