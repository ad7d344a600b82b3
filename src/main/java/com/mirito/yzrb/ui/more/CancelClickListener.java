/*
 * Negative button of the logout confirmation. It only cancels the dialog and leaves the saved
 * login untouched.
 */
package com.mirito.yzrb.ui.more;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final MoreActivity activity;

    CancelClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
