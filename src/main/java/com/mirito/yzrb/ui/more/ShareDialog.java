/*
 * Lets the user pick a platform in a radio group and posts the app's name and recommendation text
 * there through ShareSDK. onCreate must run before share(), because it binds platformGroup. The
 * dialog registers itself as the platform's action listener, so ShareSDK reports back through
 * onComplete, onError or onCancel. Only a completed share closes the dialog.
 */
package com.mirito.yzrb.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;

import java.util.HashMap;

/**
 * 分享到: shares the app's recommendation text on the chosen platform.
 */
public class ShareDialog extends Dialog implements PlatformActionListener {

    private RadioGroup platformGroup;

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setTitle(R.string.share_to);
        platformGroup = (RadioGroup) findViewById(R.id.share_platforms);
        findViewById(R.id.share_button).setOnClickListener(new DialogActionClickListener(this));
        findViewById(R.id.cancel_button).setOnClickListener(new DismissClickListener(this));
    }

    void share() {
        ShareSDK.initSDK(getContext());
        int checked = platformGroup.getCheckedRadioButtonId();
        // Any checked id other than the two named buttons falls through to Wechat friends,
        // including -1 when nothing is checked.
        String name = checked == R.id.share_moments ? WechatMoments.NAME
                : checked == R.id.share_tencent ? TencentWeibo.NAME : Wechat.NAME;
        Platform platform = ShareSDK.getPlatform(getContext(), name);
        // Set before share() is called, so the result reaches this dialog's callbacks.
        platform.setPlatformActionListener(this);
        Platform.ShareParams params = new Platform.ShareParams();
        params.title = getContext().getString(R.string.app_name);
        params.text = getContext().getString(R.string.share_app_text);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ToastHelper.show(R.string.share_done);
        dismiss();
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The dialog stays open after a failure, so the user can try again or choose another
        // platform.
        ToastHelper.show(R.string.share_failed);
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
