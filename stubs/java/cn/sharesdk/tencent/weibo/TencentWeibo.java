package cn.sharesdk.tencent.weibo;

/** Stand-in of the ShareSDK platform class (vendor code): its name and share params. */
public class TencentWeibo {
	public static final String NAME = "TencentWeibo";

	public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
	}
}
