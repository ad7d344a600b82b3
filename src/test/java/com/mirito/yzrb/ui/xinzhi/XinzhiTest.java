/*
 * Tests the PDF shelf reached from the home screen's entry. The shelf loads up to three named
 * shelves of papers, each in its own adapter, then downloads a tapped paper and hands it to a PDF
 * viewer. Each test serves a shelf list, or nothing, from a TestServer and waits for the
 * background work before checking views, toasts and the recorded intent.
 */
package com.mirito.yzrb.ui.xinzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.ui.MainActivity;
import com.mirito.yzrb.ui.NewsHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The PDF shelf, opened from home, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class XinzhiTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// External storage is reported as mounted before each test. The downloaded PDF is later
		// read back from the path in the viewer intent.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		content = new TestServer();
	}

	private void shelves() throws Exception {
		StringBuilder xml = new StringBuilder("<B>");
		// Shelf d gets d + 1 papers named by shelf and position, so the counts are 1, 2 and 3 and
		// the first paper is 00. Each icon field joins two paths with %%. Only pdf/00.pdf is
		// served, so papers on the other shelves fail to download.
		String[] days = {"周一", "周二", "周三"};
		for (int d = 0; d < 3; d++) {
			xml.append("<BookList><BookStandName>").append(days[d]).append("</BookStandName>");
			for (int b = 0; b <= d; b++) {
				xml.append("<Book><Name>报").append(d).append(b).append("</Name><ICon>i/p.png%%i/q.png</ICon><Source>pdf/")
						.append(d).append(b).append(".pdf</Source></Book>");
			}
			xml.append("</BookList>");
		}
		content.put("BookList/BookList.xml", xml.append("</B>").toString()).put("pdf/00.pdf", "%PDF-1.4 shelf")
				.copy("images/101.png", "i/p.png");
	}

	private static XinzhiActivity openFromHome() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		entries.getView().findViewById(R.id.home_xinzhi).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(XinzhiActivity.class, intent).setup().get();
	}

	@Test
	public void threeShelvesListTheirPapers() throws Exception {
		shelves();
		final XinzhiActivity shelf = openFromHome();
		assertTrue(TestServer.waitFor(() -> shelf.loadingView.getVisibility() == View.GONE));
		assertEquals("周三", shelf.thirdDayTitle.getText().toString());
		assertEquals(3, shelf.thirdDayAdapter.getCount());
		View row = shelf.firstDayAdapter.getView(0, null, null);
		assertEquals("报00", ((android.widget.TextView) row.findViewById(R.id.item_title)).getText().toString());
	}

	@Test
	public void twoShelvesLeaveTheThirdEmptyAndALateIconMissesARecycledRow() throws Exception {
		content.put("BookList/BookList.xml", "<B><BookList><BookStandName>周一</BookStandName>"
				+ "<Book><Name>报甲</Name><ICon>i/p.png</ICon><Source>pdf/a.pdf</Source></Book>"
				+ "<Book><Name>报乙</Name><ICon>i/q.png</ICon><Source>pdf/b.pdf</Source></Book></BookList>"
				+ "<BookList><BookStandName>周二</BookStandName><Book><Name>报丙</Name><ICon>i/p.png</ICon>"
				+ "<Source>pdf/c.pdf</Source></Book></BookList></B>");
		final XinzhiActivity shelf = openFromHome();
		assertTrue(TestServer.waitFor(() -> shelf.loadingView.getVisibility() == View.GONE));
		assertEquals("周二", shelf.secondDayTitle.getText().toString());
		// Only two shelves are served, so the third title is empty and its adapter has no items.
		assertEquals("", shelf.thirdDayTitle.getText().toString());
		assertEquals(0, shelf.thirdDayAdapter.getCount());

		// A row built for paper 0 is rebound to paper 1. An icon that then arrives for paper 0's
		// path must not be set on the reused row.
		View row = shelf.firstDayAdapter.getView(0, null, null);
		shelf.firstDayAdapter.getView(1, row, null);
		new IconLoadCallback(shelf.firstDayAdapter, (ViewHolder) row.getTag()).onImageLoaded(new ColorDrawable(Color.RED), "i/p.png");
		assertNull(((ImageView) row.findViewById(R.id.item_icon)).getDrawable());
	}

	@Test
	public void aFailedLoadToastsOnce() throws Exception {
		openFromHome();
		// The wait and the looper drain make sure a second toast, if any, would have been counted.
		Thread.sleep(300);
		TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aTappedPaperIsDownloadedAndOpened() throws Exception {
		shelves();
		final XinzhiActivity shelf = openFromHome();
		assertTrue(TestServer.waitFor(() -> shelf.firstDayAdapter.getCount() == 1));
		ListView first = (ListView) shelf.findViewById(R.id.xinzhi_listview1);
		shadowOf(first).performItemClick(0);
		// The progress dialog shows during the download and closes before the viewer intent is
		// started.
		assertTrue(shelf.progressDialog.isShowing());
		assertTrue(TestServer.waitFor(() -> !shelf.progressDialog.isShowing()));
		Intent open = shadowOf(shelf).getNextStartedActivity();
		assertEquals("application/pdf", open.getType());
		// The file behind the intent's data path must hold exactly the served bytes.
		assertEquals("%PDF-1.4 shelf", new String(Files.readAllBytes(new File(open.getData().getPath()).toPath()), "UTF-8"));
	}

	@Test
	public void aMissingPdfOrViewerIsToldToTheUser() throws Exception {
		shelves();
		final XinzhiActivity shelf = openFromHome();
		assertTrue(TestServer.waitFor(() -> shelf.secondDayAdapter.getCount() == 2));
		// The second shelf's first paper has no served PDF, so its download fails with the
		// network-failure toast.
		shadowOf((ListView) shelf.findViewById(R.id.xinzhi_listview2)).performItemClick(0);
		assertTrue(TestServer.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));

		// checkActivities makes Robolectric throw when no activity resolves the intent, which
		// models a device with no PDF viewer.
		shadowOf(shelf.getApplication()).checkActivities(true);
		shadowOf((ListView) shelf.findViewById(R.id.xinzhi_listview1)).performItemClick(0);
		assertTrue(TestServer.waitFor(() -> "请安装pdf阅读软件！".equals(ShadowToast.getTextOfLatestToast())));
		// The progress dialog is closed on this path too.
		assertFalse(shelf.progressDialog.isShowing());
	}
}
