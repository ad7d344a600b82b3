package com.b.a.a;

import java.io.Serializable;

/** Stand-in of the Weibo SDK's user (outside code): a() is the nickname. */
public class WeiboUser implements Serializable {
	final String screenName;

	WeiboUser(String screenName) {
		this.screenName = screenName;
	}

	public String a() {
		return screenName;
	}
}
