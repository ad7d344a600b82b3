package cn.sharesdk.wechat.utils;

/** Stand-in of WeChat's app-extend media object. */
public class WXAppExtendObject {
	public String extInfo;
}
