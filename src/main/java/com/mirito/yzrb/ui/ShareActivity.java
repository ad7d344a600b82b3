/*
 * Lets the user edit a prefilled message and share it, together with an image path from the
 * launching Intent, through ShareSDK to Tencent Weibo, email, WeChat or WeChat Moments. onCreate
 * builds the text from the share_title extra, a string resource and a suffix picked by the
 * CATEGORY extra. It then initialises the SDK, creates the handler and wires the share button, and
 * onDestroy stops the SDK again. Each share method shows a progress dialog and reads the text
 * currently in the EditText, not the original shareContent. It then registers its own listener
 * before calling share, so the outcome is reported asynchronously through that listener.
 */
package com.mirito.yzrb.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mirito.yzrb.R;

public class ShareActivity extends BaseActivity {

	EditText contentInput;

	TextView titleView;

	private String shareContent;

	String imagePath;

	int shareType;

	private Button shareButton;

	Handler handler;

	/**
	 * Created at construction time, so the watcher already exists when onCreate attaches it to the
	 * input.
	 */
	TextWatcher textWatcher = new ShareTextWatcher(this);

	private void initHandler() {
		handler = new ShareHandler(this);
	}

	/**
	 * 分享到腾讯微博
	 */
	public void shareToTencentWeibo() {
		showProgressDialog();
		TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
		// Tencent Weibo and email receive the edited text in the text field, while both WeChat
		// methods put it in title.
		sp.text = contentInput.getText().toString();

		sp.imagePath = imagePath;

		Platform weibo = ShareSDK.getPlatform(this, TencentWeibo.NAME);
		weibo.setPlatformActionListener(new TencentShareListener(this));
		weibo.share(sp);
	}

	/**
	 * 通过邮件分享
	 */
	public void shareByEmail() {
		showProgressDialog();
		Email.ShareParams sp = new Email.ShareParams();
		sp.text = contentInput.getText().toString();
		sp.imagePath = imagePath;

		Platform email = ShareSDK.getPlatform(this, Email.NAME);
		email.setPlatformActionListener(new EmailShareListener(this));
		email.share(sp);
	}

	/**
	 * 分享到微信
	 */
	public void shareToWechat() {
		showProgressDialog();
		Wechat.ShareParams params = new Wechat.ShareParams();
		params.title = contentInput.getText().toString();

		params.shareType = 2;
		params.imagePath = imagePath;

		Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
		weixin.setPlatformActionListener(new WechatShareListener(this));
		weixin.share(params);
	}

	/**
	 * 分享到微信朋友圈
	 */
	public void shareToWechatMoments() {
		showProgressDialog();
		WechatMoments.ShareParams params = new WechatMoments.ShareParams();
		params.title = contentInput.getText().toString();

		params.shareType = 2;
		params.imagePath = imagePath;

		Platform weixin = ShareSDK.getPlatform(this, WechatMoments.NAME);
		weixin.setPlatformActionListener(new WechatMomentsShareListener(this));
		weixin.share(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		setTitle("分享内容");

		titleView = (TextView) findViewById(R.id.share_title);

		contentInput = (EditText) findViewById(R.id.share_content);
		contentInput.addTextChangedListener(textWatcher);

		shareButton = (Button) findViewById(R.id.share_button);

		String shareTitle = getIntent().getStringExtra("com.mirito.yzrb.share_title");

		String category = getIntent().getStringExtra("CATEGORY");
		String suffix;
		// The category is compared against literals with equalsIgnoreCase, so "YZRB" and "yzrb"
		// pick the same suffix, and a null or unknown category falls through to the last branch.
		if ("yzrb".equalsIgnoreCase(category)) {
			suffix = " @ExamplePaperA）";
		} else if ("yzwb".equalsIgnoreCase(category)) {
			suffix = " @ExamplePaperB）";
		} else if ("yzsb".equalsIgnoreCase(category)) {
			suffix = " @ExamplePaperC）";
		} else {
			suffix = " @ExampleNewsPortal）";
		}

		// A missing share_title extra is concatenated as the text "null", by Java string
		// concatenation.
		shareContent = shareTitle + getString(R.string.share_content_suffix)
				+ suffix;

		imagePath = getIntent().getStringExtra("com.mirito.yzrb.share_path");
		// Defaults to 0 when the Intent carries no share_type.
		shareType = getIntent().getIntExtra("com.mirito.yzrb.share_type", 0);

		contentInput.setText(shareContent);

		// The SDK is initialised before the click listener is attached, so no share call can run
		// before initSDK; stopSDK in onDestroy is its counterpart.
		ShareSDK.initSDK(this);
		initHandler();

		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

}
