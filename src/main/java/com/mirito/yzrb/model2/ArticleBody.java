/*
 * Serializable article body with text, media links and flags, filled through setters. Body text is
 * lazy: getContent returns the content field when it is non-empty and otherwise decodes
 * encodedContent through NewsRepository.decodeContent, caching the result in the same field.
 * Callers therefore supply either content or encodedContent before the first read.
 */
package com.mirito.yzrb.model2;

import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.api.NewsRepository;

import java.io.Serializable;

/**
 * 新闻文章内容类。
 */
public class ArticleBody implements Serializable {
	private String title; // 标题
	private String subtitle; // 副标题
	private String content; // 正文
	private String source; // 来源
	private String editor; // 编辑
	private String reporter; // 记者
	/**
	 * Held as text here, unlike the int page number kept by Article.
	 */
	private String pageNumber; // 版次
	private String tag; // 关键词
	private String summary; // 摘要
	private String channel; // 频道
	private String author; // 作者
	private String thumbnail; // 缩略图URL
	private String imageUrl; // 图片URL
	private String videoUrl; // 视频URL
	private String audioUrl; // 音频URL
	private String shareUrl; // 分享URL
	/**
	 * Source for the lazy decode in getContent; replacing it after content has become non-empty
	 * changes nothing, because the cached text wins.
	 */
	private String encodedContent;
	/**
	 * Flags default to false and are read through hasImage, hasVideo and allowComment rather than
	 * is- or get-style accessors.
	 */
	private boolean hasImage;
	private boolean hasVideo;
	private boolean allowComment;
	/**
	 * Stays 0 until setCommentCount is called.
	 */
	private int commentCount;
	
	public String getEncodedContent() {
		return encodedContent;
	}

	
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	
	public void setEncodedContent(String encodedContent) {
		this.encodedContent = encodedContent;
	}

	
	public void setHasVideo(boolean hasVideo) {
		this.hasVideo = hasVideo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setHasImage(boolean hasImage) {
		this.hasImage = hasImage;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public void setAllowComment(boolean allowComment) {
		this.allowComment = allowComment;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}
	
	
	public String getShareUrl() {
		return shareUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getContent() {
		// Checks for empty, not just null, so an empty decode result is decoded again on the next
		// call, and a non-empty setContent value bypasses decoding entirely.
		if(StringUtils.isEmpty(content)) {
			content = NewsRepository.decodeContent(encodedContent);
		}
		return content;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getSummary() {
		return summary;
	}

	/**
	 * Overrides any decoded text; passing null or an empty string makes the next getContent decode
	 * again.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public String getSource() {
		return source;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAuthor() {
		return author;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getEditor() {
		return editor;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPageNumber() {
		return pageNumber;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public String getReporter() {
		return reporter;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getTag() {
		return tag;
	}

	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	public boolean hasVideo() {
		return hasVideo;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean hasImage() {
		return hasImage;
	}

	public boolean allowComment() {
		return allowComment;
	}

}
