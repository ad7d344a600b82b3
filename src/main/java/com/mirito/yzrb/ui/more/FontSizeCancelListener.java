/*
 * When the font dialog is cancelled, rereads the saved size into MoreActivity's label. The dialog
 * saves every change as soon as it is made.
 */
package com.mirito.yzrb.ui.more;

import android.content.DialogInterface;

class FontSizeCancelListener implements DialogInterface.OnCancelListener {

    final MoreActivity activity;

    FontSizeCancelListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.updateFontSizeLabel();
    }
}
