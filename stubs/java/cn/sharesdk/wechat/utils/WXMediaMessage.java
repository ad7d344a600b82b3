package cn.sharesdk.wechat.utils;

/** Stand-in of WeChat's media message. */
public class WXMediaMessage {
	public Object mediaObject;
}
