/*
 * Serializable short form of an article with id, title, author, source, cover image, summary,
 * channel and publish time. Its content is derived from encodedContent through
 * ImageDateUtils.toChineseDateTime and cached on the first non-null result.
 */
package com.mirito.yzrb.model2;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.util.ImageDateUtils;

import java.io.Serializable;

/****************************
 * 
 * 文章简要信息。
 * 
 */
public class ArticleBrief implements Serializable {

	private String id; // ID。
	private String title; // 标题。
	private String author; // 作者。
	private String source; // 来源。
	private String coverImage; // 封面图片。
	private String summary; // 摘要。
	private String channel; // 频道。
	/**
	 * Kept as the raw string supplied; no parsing happens here.
	 */
	private String pubTime; // 发布时间。
	private String encodedContent; // 待转换的内容。
	private String content; // 内容。

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getSource() {
		return source;
	}

	public void setEncodedContent(String encodedContent) {
		this.encodedContent = encodedContent;
	}

	public String getContent() {
		try {
			// Converts only while content is null, so the first non-null result is kept and later
			// setEncodedContent calls no longer change what is returned.
			if(content == null) {
				content = ImageDateUtils.toChineseDateTime(encodedContent);
			}
		} catch (Exception e) {
			// On failure the error is logged and content stays null, so the next call tries the
			// conversion again.
			Logger.error("", "", e);
		}
		return content;
	}

	public void setSource(String source) {
		this.source = source;
	}

}
