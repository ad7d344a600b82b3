package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in of ShareSDK's WeChat callback activity: being started is taken as a message request
 * from WeChat, handed to onGetMessageFromWXReq; then the activity closes.
 */
public class WechatHandlerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any start passes an empty message; ShareSDK passes on WeChat's request.
		onGetMessageFromWXReq(new WXMediaMessage());
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
