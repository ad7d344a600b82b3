package com.b.a.a;

/** Stand-in of the Weibo SDK's OAuth token (outside code). */
public class WeiboToken {
	public final String accessToken;
	public final String refreshToken;
	public final String uid;

	WeiboToken(String accessToken, String refreshToken, String uid) {
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
		this.uid = uid;
	}
}
