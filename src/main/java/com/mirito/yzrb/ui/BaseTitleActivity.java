/*
 * Wraps every subclass's content in a shared title-bar layout and exposes its title text, icon,
 * back area, right button and a slide-in "more" panel. All three setContentView overloads end in
 * the three-argument one. That call inflates the frame, caches its views in the fields, and puts
 * the given view into the content container; when the view is null it inflates the layout from
 * getContentLayoutId instead. The view fields stay null until then, so setTitleIcon,
 * setRightButtonVisible and the panel methods need setContentView to have run. setTitle and
 * setTitleColor do nothing before it.
 */
package com.mirito.yzrb.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirito.yzrb.R;

public class BaseTitleActivity extends FragmentActivity {
	private ImageView titleIcon;
	private TextView titleText;
	private View titleBar;
	private View backButton;
	private ImageButton moreButton;
	private View morePanel;

	private Animation showAnimation, hideAnimation;

	/**
	 * Runs from onCreate, so both animations exist before any panel toggle.
	 */
	private void loadAnimations() {
		showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
	}

	public void setTitleIcon(int resId) {
		titleIcon.setImageResource(resId);
	}

	public void setRightButtonVisible(boolean visible) {
		if (visible)
			moreButton.setVisibility(View.VISIBLE);
		else
			moreButton.setVisibility(View.GONE);
	}

	/**
	 * Showing makes the panel visible before the slide-in starts. Hiding starts the slide-out and
	 * sets the panel gone in the same call.
	 */
	public void setMorePanelVisible(boolean visible) {
		if (visible) {
			morePanel.setVisibility(View.VISIBLE);
			morePanel.startAnimation(showAnimation);
		} else {
			morePanel.startAnimation(hideAnimation);
			morePanel.setVisibility(View.GONE);
		}
	}

	/**
	 * Zero means no layout. It is read only when setContentView receives a null view, so
	 * subclasses override it to supply their content that way.
	 */
	protected int getContentLayoutId() {
		return 0;
	}

	/**
	 * Read once inside setContentView; returning false hides the back area for the whole activity.
	 */
	public boolean isBackVisible() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadAnimations();
	}

	public void onMoreClick(View view) {
		// isShown is true only if the panel and all its ancestors are visible, so each click flips
		// the panel between shown and hidden.
		boolean isShowing = morePanel.isShown();
		setMorePanelVisible(!isShowing);
	}

	/**
	 * The switch has only a default branch, so every panel button just closes the panel.
	 */
	public void onMoreDialogBtnClick(View view) {
		switch (view.getId()) {

		default:
			break;
		}

		setMorePanelVisible(false);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the root's layout attributes; the next overload gives
		// the view MATCH_PARENT instead.
		View contentView = getLayoutInflater().inflate(layoutResID, null);
		setContentView(contentView);
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	// wraps the given content into the layout with the title bar
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		View rootView = this.getLayoutInflater().inflate(R.layout.base_title_activity, null);
		titleBar = rootView.findViewById(R.id.title_bar);
		titleIcon = (ImageView) rootView.findViewById(R.id.back_icon);
		FrameLayout container = (FrameLayout) rootView.findViewById(R.id.content);
		backButton = rootView.findViewById(R.id.back_area);
		titleText = (TextView) rootView.findViewById(R.id.title_text);
		moreButton = (ImageButton) rootView.findViewById(R.id.refresh_button);
		morePanel = rootView.findViewById(R.id.moredialog_layout);
		morePanel.setVisibility(View.GONE);

		if (view != null) {
			// The caller's params are not used here; the content always fills the container, and
			// params go to the wrapping root at the end.
			container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else if (getContentLayoutId() != 0) {
			LayoutInflater.from(this).inflate(getContentLayoutId(), container, true);
		}

		// The listener is attached even when the area is hidden just below.
		backButton.setOnClickListener(new BackClickListener(this));
		if (!isBackVisible()) {
			backButton.setVisibility(View.GONE);
		}
		// Only the wrapped root is handed to the framework, so the title bar sits around every
		// subclass layout.
		super.setContentView(rootView, params);
	}

	@Override
	public void setTitle(int titleId) {
		setTitle(getText(titleId));
	}

	@Override
	public void setTitle(CharSequence title) {
		// Null until setContentView runs; earlier calls are ignored, not stored.
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	@Override
	public void setTitleColor(int textColor) {
		if (titleText != null) {
			titleText.setTextColor(textColor);
		}
	}

}
