/*
 * Serializable article record whose plain fields are filled through setters and read back
 * unchanged, with three derived reads. getContent rebuilds content from encodedContent on every
 * call, so the content field only holds the result of the last successful conversion. The tags and
 * relatedIds fields keep raw %%-separated strings, and getTags and getRelatedIds turn them into
 * lists through the shared splitToList helper.
 */
package com.mirito.yzrb.model2;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.util.ImageDateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*****************************
 * 
 * 文章实体类
 * 
 */

public class Article implements Serializable {

	private String channel; // 频道。
	private String title; // 标题。
	private String description; // 描述。
	private String author; // 作者。
	private String editor; // 编辑。
	private String reporter; // 记者。
	private String id; // ID。
	private String coverImage; // 封面图片。
	private String tags; // 关键词（各项之间使用%%分隔）。
	private String summary; // 摘要。
	private String publishTime; // 发布时间。
	private String extra; // 扩展字段。
	private String shareUrl; // 分享URL。
	private String sourceUrl; // 源URL。
	/**
	 * Source text for getContent; setting it changes what the next getContent call returns,
	 * because nothing is cached.
	 */
	private String encodedContent; // 待转换的内容。
	/**
	 * Has no setter; only getContent writes it, and it keeps its last value when a conversion
	 * throws.
	 */
	private String content; // 内容。

	private String relatedIds; // 相关文章ID列表（各项之间使用%%分隔）。
	private int commentCount; // 评论数。
	private int viewCount; // 浏览数。

	private double latitude; // 纬度。
	private double longitude; // 经度。
	private int wordCount; // 字数。
	private int pageNumber; // 报纸版次。
	private int priority; // 优先级。
	private int sortOrder; // 排序。
	private String keywords; // 搜索关键词列表。

	private int rank; // 排名。

	public String getId() {
		return id;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChannel() {
		return channel;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public String getEditor() {
		return editor;
	}

	public void setEncodedContent(String encodedContent) {
		this.encodedContent = encodedContent;
	}

	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getReporter() {
		return reporter;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getPriority() {
		return priority;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getSummary() {
		return summary;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setRelatedIds(String relatedIds) {
		this.relatedIds = relatedIds;
	}

	public int getWordCount() {
		return wordCount;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getContent() {
		try {
			// Conversion runs on each call rather than once, so a setEncodedContent between two
			// reads takes effect at the next read.
			content = ImageDateUtils.toChineseDateTime(encodedContent);
		} catch (Exception e) {
			// A failure is logged and swallowed, so the caller gets the result of the previous
			// successful call, or null if none has succeeded.
			Logger.error("", "", e);
		}

		return content;
	}

	/**
	 * Returns null for a null or empty source, a one-element ArrayList when no %% separator is
	 * present, and otherwise the pieces between separators. Example: "a%%b%%c" gives [a, b, c];
	 * "a%%" gives [a] because String.split drops trailing empty strings, while "%%a" gives ["",
	 * a].
	 */
	public List splitToList(String src) {
		List list = null;
		if (StringUtils.isNotEmpty(src)) {
			list = new ArrayList();
			if (src.contains("%%")) {
				// Arrays.asList yields a fixed-size list backed by the split array, so add or
				// remove on it throws UnsupportedOperationException, unlike the one-element
				// branch.
				list = Arrays.asList(src.split("%%"));
			} else {
				list.add(src);
			}
		}
		return list;
	}

	/**
	 * Written as a String but read as a List, or null when no tags are set.
	 */
	public List getTags() {
		return splitToList(tags);
	}

	public List getRelatedIds() {
		return splitToList(relatedIds);
	}

}
