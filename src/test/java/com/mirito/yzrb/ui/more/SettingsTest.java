/*
 * Drives the settings screen the way a user reaches it: a tap on an entry in the home screen's
 * first fragment records an intent, and the settings activity is built from that intent. Each test
 * then covers one area: the font-size dialog with its stored preference and brightness bar, the
 * about and ad pages handed to the in-app browser, the share dialog, the recommended-apps list
 * served by a TestServer, and sign-out. The tests share only the TestServer created before each
 * one and the preferences they write.
 */
package com.mirito.yzrb.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hualong.framework.ui.WebBrowserActivity;
import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.ui.MainActivity;
import com.mirito.yzrb.ui.NewsHomeFragment;
import com.mirito.yzrb.ui.citizen.CitizenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, from the home entry: font size and brightness, about pages, sharing, recommended apps, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// Serves two recommended apps. The first names this app's own package, so it counts as
		// installed. The second names a package that is not installed, so the two rows take the
		// open and download branches.
		content = new TestServer().put("App/AppList.xml", "<AppList>"
				+ "<App><AppNameC>扬州日报</AppNameC><AppNameE>yzrb</AppNameE><AppIcon>App/yzrb.png</AppIcon><AndroidURL>http://mirror.example:18009/App/yzrb.apk</AndroidURL>"
				+ "<Description>本报客户端</Description><AndroidPackage>com.mirito.yzrb</AndroidPackage></App>"
				+ "<App><AppNameC>扬州公交</AppNameC><AppNameE>bus</AppNameE><AppIcon>App/bus.png</AppIcon><AndroidURL>http://mirror.example:18009/App/bus.apk</AndroidURL>"
				+ "<Description>实时公交</Description><AndroidPackage>com.example.bus</AndroidPackage></App></AppList>");
	}

	/**
	 * Static so every test starts from the same place. It relies on the home activity keeping its
	 * entry fragment at index 0 of the fragment manager.
	 */
	static MoreActivity openFromHome() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		entries.getView().findViewById(R.id.home_more_info).performClick();
		// Robolectric records a started intent instead of launching it, so the settings activity
		// is built and set up from that recorded intent.
		return Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void fontSizeIsStoredAndBrightnessFollowsTheBar() {
		MoreActivity more = openFromHome();
		assertEquals("中", more.fontSizeLabel.getText().toString());
		assertEquals("2.1", ((TextView) more.findViewById(R.id.option_version_label)).getText().toString());
		more.findViewById(R.id.option_font).performClick();
		FontSizeDialog dialog = more.fontSizeDialog;
		dialog.findViewById(R.id.btn_large_font).performClick();
		assertEquals(FontSize.LARGE.ordinal(), PreferenceUtils.getInt(more, "font_size", -1));
		dialog.cancel();
		// The main looper is drained so any work queued by the cancel, such as the label update,
		// has run before the label is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("大", more.fontSizeLabel.getText().toString());

		SeekBar bar = (SeekBar) dialog.findViewById(R.id.brightness_bar);
		// By a straight ratio, 204 gives 204/255 = 0.8, but 25 gives about 0.098. The first
		// assertion therefore expects the low end of the bar to be raised to 0.2.
		bar.setProgress(25);
		assertEquals(0.2f, dialog.getWindow().getAttributes().screenBrightness, 0.001f);
		bar.setProgress(204);
		assertEquals(0.8f, dialog.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void aboutPagesOpenInTheBrowserAndTheAppIsShared() {
		MoreActivity more = openFromHome();
		more.findViewById(R.id.option_about).performClick();
		Intent about = shadowOf(more).getNextStartedActivity();
		WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, about).setup().get();
		// The browser's content root holds the WebView as its first child, and the shadow reports
		// the last URL loaded into it.
		WebView page = (WebView) ((android.view.ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://epaper.example/about/about1_0_iPhone.html", shadowOf(page).getLastLoadedUrl());
		more.findViewById(R.id.option_about_ad).performClick();
		assertEquals("http://epaper.example/about/guangGaoJieQia_Phone.html", shadowOf(more).getNextStartedActivity().getStringExtra("url"));

		more.findViewById(R.id.option_share).performClick();
		// A successful share must both show the toast and dismiss the share dialog.
		more.shareDialog.findViewById(R.id.share_button).performClick();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(!more.shareDialog.isShowing());
	}

	@Test
	public void recommendedAppsOpenOrDownload() throws Exception {
		MoreActivity more = openFromHome();
		more.findViewById(R.id.option_more_apps).performClick();
		final MoreAppsActivity apps = Robolectric.buildActivity(MoreAppsActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
		// The list fills in the background, so the test polls until both served entries reach the
		// adapter.
		assertTrue(TestServer.waitFor(() -> apps.appAdapter.getCount() == 2));
		View installed = apps.appAdapter.getView(0, null, null);
		assertEquals(View.VISIBLE, installed.findViewById(R.id.open_label).getVisibility());
		View absent = apps.appAdapter.getView(1, null, null);
		assertEquals("扬州公交", ((TextView) absent.findViewById(R.id.name)).getText().toString());
		assertEquals(View.VISIBLE, absent.findViewById(R.id.download_icon).getVisibility());
		assertEquals(View.GONE, absent.findViewById(R.id.open_label).getVisibility());
		android.widget.ListView list = (android.widget.ListView) apps.findViewById(R.id.app_list);
		// Tapping the uninstalled row must start an ACTION_VIEW intent whose data is that entry's
		// AndroidURL.
		apps.itemClickListener.onItemClick(list, absent, 1, 1);
		Intent download = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://mirror.example:18009/App/bus.apk", download.getDataString());

		// A row built for item 0 is rebound to item 1. A callback made for that holder then
		// reports an icon keyed by item 0. The image must stay empty, because the holder now shows
		// another item.
		View recycled = apps.appAdapter.getView(0, null, null);
		apps.appAdapter.getView(1, recycled, null);
		new AppIconCallback(apps.appAdapter, (AppViewHolder) recycled.getTag()).onImageLoaded(new ColorDrawable(Color.RED),
				((com.mirito.yzrb.model2.ArticleInfo) apps.appAdapter.getItem(0)).getDate());
		assertNull(((ImageView) recycled.findViewById(R.id.icon)).getDrawable());
	}

	@Test
	public void signOutShowsOnlyWhileSignedInAndClosesTheCitizenScreen() {
		assertEquals(View.GONE, openFromHome().logoutButton.getVisibility());
		PreferenceUtils.putString(MyApplication.getContext(), "user_id", "101");
		// A citizen screen is opened first so the test can check that signing out finishes it.
		CitizenActivity citizen = Robolectric.setupActivity(CitizenActivity.class);
		MoreActivity more = openFromHome();
		assertEquals(View.VISIBLE, more.logoutButton.getVisibility());
		more.logoutButton.performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// Only the confirm dialog's positive button signs out. The looper is then drained so the
		// queued results are visible.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(PreferenceUtils.getString(more, "user_id"));
		assertEquals(View.GONE, more.logoutButton.getVisibility());
		assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
		assertTrue(citizen.isFinishing());
	}
}
