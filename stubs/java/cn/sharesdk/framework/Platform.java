package cn.sharesdk.framework;

import java.util.HashMap;

/** Stand-in of a ShareSDK platform: share() reports the params back to the listener as done. */
public class Platform {
	public static final int ACTION_SHARE = 9;
	private final String name;
	private PlatformActionListener listener;

	public Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls onComplete at once with nothing sent; ShareSDK shares first, then calls back.
	 */
	public void share(ShareParams params) {
		if (listener != null) {
			HashMap<String, Object> result = new HashMap<String, Object>();
			result.put("text", params.text != null ? params.text : params.title);
			result.put("imagePath", params.imagePath);
			listener.onComplete(this, ACTION_SHARE, result);
		}
	}

	public static class ShareParams {
		public String text;
		public String title;
		public String imagePath;
		public int shareType;
	}
}
