/*
 * Forwards a click on a share dialog view to ShareDialog.share.
 */
package com.mirito.yzrb.ui.more;

import android.view.View;

class DialogActionClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    DialogActionClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.share();
    }
}
