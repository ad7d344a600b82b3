/*
 * Opens the tapped recommended app. If its link names an installed package, that package's launch
 * intent is started. Otherwise, or when the link is empty, the item's image URL is opened with
 * ACTION_VIEW. Items that are null or have no image URL are ignored.
 */
package com.mirito.yzrb.ui.more;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.util.StringUtil;
import com.mirito.yzrb.model2.ArticleInfo;

class AppItemClickListener implements AdapterView.OnItemClickListener {

    final MoreAppsActivity activity;

    AppItemClickListener(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // getItemAtPosition goes through AppListAdapter.getItem, which returns null at or past the
        // end of the list.
        ArticleInfo info = (ArticleInfo) parent.getItemAtPosition(position);
        if (info != null && info.getImageUrl() != null) {
            Intent browserIntent = new Intent();
            if (StringUtil.isNotEmpty(info.getLink())) {
                PackageInfo pinfo = null;
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed. pinfo then stays null, which chooses the ACTION_VIEW path.
                    pinfo = activity.getPackageManager().getPackageInfo(info.getLink(), 0);
                }
                catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (pinfo == null) {
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(info.getImageUrl()));
                }
                else {
                    browserIntent = activity.getPackageManager().getLaunchIntentForPackage(
                            info.getLink());
                }
            }
            else {
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(info.getImageUrl()));
            }
            activity.startActivity(browserIntent);
        }
    }
}
