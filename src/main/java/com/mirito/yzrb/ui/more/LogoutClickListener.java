/*
 * Confirms logout by clearing the saved user id. For a user_kind of 1, it also logs out through
 * AccountHelper and sets the kind to -1. It then hides the logout button, shows a toast, and
 * finishes CitizenActivity if that screen is in the foreground.
 */
package com.mirito.yzrb.ui.more;

import android.content.DialogInterface;
import android.view.View;

import com.hualong.framework.util.PreferenceUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.citizen.CitizenActivity;
import com.mirito.yzrb.util.AccountHelper;

class LogoutClickListener implements DialogInterface.OnClickListener {

    final MoreActivity activity;

    LogoutClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceUtil.putString(activity, "user_id", null);
        int kind = PreferenceUtil.getInt(activity, "user_kind", 0);
        if (kind == 1) {
            AccountHelper.logout(activity);
            PreferenceUtil.putInt(activity, "user_kind", -1);
        }
        activity.logoutButton.setVisibility(View.GONE);
        ToastUtil.showResource(R.string.logout_success);
        if (CitizenActivity.isForeground) {
            CitizenActivity.instance.finish();
        }
    }
}
