package cn.sharesdk.wechat.moments;

/** Stand-in of the ShareSDK platform class (vendor code): its name and share params. */
public class WechatMoments {
	public static final String NAME = "WechatMoments";

	public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
	}
}
