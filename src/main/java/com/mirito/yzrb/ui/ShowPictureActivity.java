/*
 * Shows pictures in a ViewPager with a "1 / N" page indicator, taking them from one of three
 * Intent sources chosen in onCreate. The first is a "%%"-separated paper_img_list string; the
 * second, used when is_photos_mode is set, is a serialized ArticleBody; otherwise it is a
 * serialized Article's related list or a single path. Every branch fills pictureUrls, wraps it in
 * a PictureAdapter for the pager and hides the progress bar. bindViews must run first, because
 * each branch writes to the views it looks up. Fields such as pictureUrls, currentPosition and
 * pageIndicator are package-visible, so the same-package click and page-change listeners can reach
 * them.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.Article;
import com.mirito.yzrb.model2.ArticleBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShowPictureActivity extends Activity {
	/**
	 * Static, so it is shared by all instances and overwritten by every onCreate.
	 */
	private static boolean photosMode = false;
	private final String logTag = getClass().getSimpleName();
	/**
	 * Static and true by default; showMessageOrPath replaces it with the "boolean" extra.
	 */
	static boolean fromReport = true;
	String singlePath;
	int currentPosition;
	ViewPager viewPager = null;
	TextView pageIndicator;
	private ProgressBar loadingBar;
	private TextView titleView;
	private TextView descriptionView;
	private Article report;
	List pictureUrls = null;
	View.OnClickListener buttonClickListener = new PictureClickListener(this);

	private Button downloadButton;

	private Button saveButton;

	private Button shareButton;

	private PictureAdapter pictureAdapter = null;

	/**
	 * The start page comes from picture_position, and getInt gives 0 when that key is absent. For
	 * example, "a%%b%%c" gives three pages and the text "1 / 3".
	 */
	private void showPictureList(String paperImages) {
		pictureUrls = splitPictureUrls(paperImages);
		pictureAdapter = new PictureAdapter(this, pictureUrls);
		viewPager.setAdapter(pictureAdapter);
		pageIndicator.setText("1 / " + pictureUrls.size());
		currentPosition = getIntent().getExtras().getInt("picture_position");
		viewPager.setCurrentItem(currentPosition);
		loadingBar.setVisibility(View.GONE);
		titleView.setText("查看大图");
	}

	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.image_viewPager);
		viewPager.setOnPageChangeListener(new PicturePageChangeListener(this));

		loadingBar = (ProgressBar) findViewById(R.id.progress_bar);
		titleView = (TextView) findViewById(R.id.title);
		pageIndicator = (TextView) findViewById(R.id.page_indicator);
		descriptionView = (TextView) findViewById(R.id.picture_description);

		downloadButton = (Button) findViewById(R.id.download_paper_button);
		saveButton = (Button) findViewById(R.id.save_photo_button);
		shareButton = (Button) findViewById(R.id.share_photo_button);

		downloadButton.setOnClickListener(buttonClickListener);
		saveButton.setOnClickListener(buttonClickListener);
		shareButton.setOnClickListener(buttonClickListener);
	}

	/**
	 * Does nothing when the newsarticle extra is missing, leaving the progress bar visible.
	 */
	private void showNewsArticle() {
		ArticleBody body = (ArticleBody) getIntent().getSerializableExtra(
				"newsarticle");
		if (body != null) {
			pictureUrls = splitPictureUrls(body.getShareUrl());
			pictureAdapter = new PictureAdapter(this, pictureUrls);
			viewPager.setAdapter(pictureAdapter);
			pageIndicator.setText("1 / " + pictureAdapter.getCount());
			loadingBar.setVisibility(View.GONE);
			titleView.setText(body.getTitle());

			String descText = body.getEditor();
			if (descText == null) {
				descText = "";
			}
			// Newlines, tabs and full-width spaces are removed; replaceAll treats these single
			// characters as literal regex patterns.
			descText = descText.replaceAll("\n", "");
			descText = descText.replaceAll("\t", "");
			descText = descText.replaceAll("　", "");
			// Text longer than 999 characters is cut to its first 999 plus "…", so 1200 characters
			// become 1000.
			if (descText.length() > 999) {
				descText = descText.substring(0, 999) + "…";
			}
			descriptionView.setText(descText);
		}
	}

	private void showMessageOrPath() {
		// An absent "boolean" extra defaults to true and takes the report branch.
		fromReport = getIntent().getBooleanExtra("boolean", true);
		if (fromReport) {
			report = (Article) getIntent().getSerializableExtra(
					"srmessage");
			pictureUrls = report.getRelatedIds();
			pictureAdapter = new PictureAdapter(this, pictureUrls);
			viewPager.setAdapter(pictureAdapter);
			pageIndicator.setText("1 / " + pictureUrls.size());
			currentPosition = getIntent().getExtras().getInt(
					"picture_position");
			viewPager.setCurrentItem(currentPosition);
			loadingBar.setVisibility(View.GONE);
			titleView.setText(report.getSummary());
			saveButton.setVisibility(View.VISIBLE);
		} else {
			singlePath = getIntent().getStringExtra("path");
			// A new ArrayList is built here, because the list must accept add.
			pictureUrls = new ArrayList();
			pictureUrls.add(singlePath);
			pictureAdapter = new PictureAdapter(this, pictureUrls);
			viewPager.setAdapter(pictureAdapter);
			pageIndicator.setText("1 / " + pictureUrls.size());
			loadingBar.setVisibility(View.GONE);
			saveButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns null for null or empty input, and a one-element list when there is no "%%".
	 * Otherwise it returns Arrays.asList over the split pieces, which is fixed-size; "a%%b%%"
	 * gives [a, b], because split drops trailing empty strings.
	 */
	public List splitPictureUrls(String paperImages) {
		List pictureUrls = null;
		if (StringUtils.isNotEmpty(paperImages)) {
			pictureUrls = new ArrayList();
			if (paperImages.contains("%%")) {
				pictureUrls = Arrays.asList(paperImages.split("%%"));
			} else {
				pictureUrls.add(paperImages);
			}
		}
		return pictureUrls;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture);
		bindViews();
		String paper_img_list = getIntent().getStringExtra("paper_img_list");
		photosMode  = getIntent().getBooleanExtra("is_photos_mode", false);
		// A non-empty paper_img_list takes priority over is_photos_mode.
		if (StringUtils.isNotEmpty(paper_img_list)) {
			showPictureList(paper_img_list);
		} else {
			if (photosMode) {
				showNewsArticle();
			} else {
				showMessageOrPath();
			}
		}
	}
}
