package cn.sharesdk.wechat.friends;

/** Stand-in of the ShareSDK platform class (vendor code): its name and share params. */
public class Wechat {
	public static final String NAME = "Wechat";

	public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
	}
}
