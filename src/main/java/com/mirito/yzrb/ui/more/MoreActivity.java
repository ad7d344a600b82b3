/*
 * Settings screen. Each option row goes to doClick, which either starts a screen or shows a
 * dialog. The screens are the draft list, two about pages in the web browser, and more apps. The
 * share and font dialogs are created on first use and then reused. The font dialog's cancel
 * listener refreshes the font label, which onCreate must have looked up first. The logout button
 * shows only while a user id is saved; onResume checks this, and the logout dialog hides the
 * button directly. ShareSDK is stopped when the activity is destroyed.
 */
package com.mirito.yzrb.ui.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.hualong.framework.log.Logger;
import com.hualong.framework.ui.WebBrowserActivity;
import com.hualong.framework.util.PreferenceUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.BaseActivity;
import com.mirito.yzrb.ui.citizen.DraftListActivity;

public class MoreActivity extends BaseActivity {

    ShareDialog shareDialog;
    FontSizeDialog fontSizeDialog;
    View logoutButton;
    TextView fontSizeLabel;

    /**
     * Returns the installed package's versionName. If the lookup fails, the error is logged and an
     * empty string is returned.
     */
    private String getVersionName() {
        String version = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
            version = pinfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e.getMessage(), e);
        }
        return version;
    }

    final void updateFontSizeLabel() {
        // Defaults to MIDDLE when nothing is saved. Any other unknown value also keeps the middle
        // label; for example, a stored 5 shows the middle text.
        int savedSize = PreferenceUtil.getInt(this, "font_size", FontSize.MIDDLE.ordinal());
        String size = getString(R.string.middle);
        if (savedSize == FontSize.SMALL.ordinal()) {
            size = getString(R.string.small);
        }
        else if (savedSize == FontSize.MIDDLE.ordinal()) {
            size = getString(R.string.middle);
        }
        else if (savedSize == FontSize.LARGE.ordinal()) {
            size = getString(R.string.large);
        }
        fontSizeLabel.setText(size);
    }

    /**
     * Dialog cases return early. The other cases set an intent that is started at the end. An
     * unmatched id leaves intent null, so the click does nothing.
     */
    public void doClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.option_comment:
                intent = new Intent(this, DraftListActivity.class);
                break;
            case R.id.option_about: // 关于报纸
                intent = new Intent(this, WebBrowserActivity.class);
                intent.putExtra("url", "http://epaper.example"
                        + "/about" + "/"
                        + "about1_0_iPhone.html");
                break;
            case R.id.option_about_ad: // 关于广告
                intent = new Intent(this, WebBrowserActivity.class);
                intent.putExtra("url", "http://epaper.example"
                        + "/about" + "/"
                        + "guangGaoJieQia_Phone.html");
                break;
            case R.id.option_share: // 分享到
                // Created only once, so repeated taps show the same dialog object again.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, R.style.Theme_Light_Dialog);
                }
                shareDialog.show();
                return;
            case R.id.option_more_apps: // 应用推荐
                intent = new Intent(this, MoreAppsActivity.class);
                break;
            case R.id.option_font: // 字体及亮度设置
                if (fontSizeDialog == null) {
                    fontSizeDialog = new FontSizeDialog(this, R.style.Theme_Light_Dialog);
                    // The cancel listener is set only when the dialog is created; because the
                    // dialog is reused, the listener stays attached.
                    fontSizeDialog.setOnCancelListener(new FontSizeCancelListener(this));
                }
                fontSizeDialog.show();
                return;
            case R.id.option_logout:
                // Builds a new confirmation dialog on each tap. The positive button logs out and
                // the negative button only cancels.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否确定退出登录?")
                        .setPositiveButton("退出", new LogoutClickListener(this))
                        .setNegativeButton("取消", new CancelClickListener(this)).show();
                return;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        setTitle(R.string.more);

        fontSizeLabel = (TextView) findViewById(R.id.option_font_label);
        TextView versionLabel = (TextView) findViewById(R.id.option_version_label);
        versionLabel.setText(getVersionName());
        // Runs after fontSizeLabel is found, because it writes to that view.
        updateFontSizeLabel();
        // The button's visibility is not set here; onResume, which follows onCreate, sets it from
        // the saved user id.
        logoutButton = findViewById(R.id.option_logout);
    }

    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userId = PreferenceUtil.getString(this, "user_id");
        if (StringUtil.isNotEmpty(userId)) {
            logoutButton.setVisibility(View.VISIBLE);
        }
        else {
            logoutButton.setVisibility(View.GONE);
        }
    }
}
