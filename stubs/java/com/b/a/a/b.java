package com.b.a.a;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in of the Weibo SDK's status (outside code, a sign-in service). The app calls it by the
 * SDK's shrunk member names: a() time, c() text, h() thumbnail, g() original picture, i() user,
 * j() quoted status, k() comment count, l() repost count. Comments are statuses too.
 */
public class b implements Serializable {
	long id;
	Date createdAt;
	String text;
	String thumbnailPic;
	String originalPic;
	WeiboUser user;
	b retweeted;
	String commentsCount;
	String repostsCount;

	public long getId() {
		return id;
	}

	public Date a() {
		return createdAt;
	}

	public String c() {
		return text;
	}

	public String g() {
		return originalPic;
	}

	public String h() {
		return thumbnailPic;
	}

	public WeiboUser i() {
		return user;
	}

	public b j() {
		return retweeted;
	}

	public String k() {
		return commentsCount;
	}

	public String l() {
		return repostsCount;
	}
}
