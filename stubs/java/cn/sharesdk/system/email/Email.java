package cn.sharesdk.system.email;

/** Stand-in of the ShareSDK platform class (vendor code): its name and share params. */
public class Email {
	public static final String NAME = "Email";

	public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
	}
}
