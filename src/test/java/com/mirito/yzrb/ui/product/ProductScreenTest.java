/*
 * Covers the product screen against a TestServer: the product list, the order form with its
 * validation and remembered entries, the order upload, and the payment step with its result
 * dialog. Helpers serve one product, open its order form from the list, fill all four fields,
 * register the payment app's package and set the private signing key. PayTask.answerPaid and the
 * signing key are static, so tearDown resets both after every test.
 */
package com.mirito.yzrb.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hualong.framework.util.PreferenceUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;
import com.mirito.yzrb.alipay.SignUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.KeyPairGenerator;

/** Product center, order form, order upload and the payment result, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreenTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		content = new TestServer();
	}

	@After
	public void tearDown() throws Exception {
		PayTask.answerPaid(false);
		setSignKey(null);
	}

	private void products() throws Exception {
		// One product with a prime price of 360 and a price of 300. The uploaded order later
		// records 300 as total_fee.
		content.put("Production/ProductionList.xml", "<P><Production><ProductionID>4</ProductionID>"
				+ "<ProductionSubject>全年订阅</ProductionSubject><ProductionBody>送报上门</ProductionBody>"
				+ "<ProductionPrimePrice>360</ProductionPrimePrice><ProductionPrice>300</ProductionPrice>"
				+ "<ProductionIcon>i/p.png</ProductionIcon></Production></P>").copy("images/product1.png", "i/p.png");
	}

	private static ListView list(ProductActivity activity) {
		return (ListView) ((android.view.ViewGroup) activity.productList.getView()).getChildAt(0);
	}

	private static ProductOrderFragment openOrderForm(final ProductActivity activity) throws Exception {
		final ListView list = list(activity);
		// Waits for the background load, clicks the only row, then drains the main looper so the
		// transaction showing the order form has run.
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 1));
		shadowOf(list).performItemClick(0);
		shadowOf(Looper.getMainLooper()).idle();
		return (ProductOrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pro_container);
	}

	private static void fill(ProductOrderFragment form) {
		form.usernameView.setText("张三");
		form.telView.setText("13800000000");
		form.addressView.setText("文昌路1号");
		form.postcodeView.setText("225000");
	}

	private static void installAlipay() {
		// Registers the payment app's package with the shadow package manager. The order-form test
		// that skips this expects no payment task.
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
	}

	private static void setSignKey(String key) throws Exception {
		// signKey is a private static field of SignUtil, so it is set by reflection with a null
		// receiver.
		Field field = SignUtil.class.getDeclaredField("signKey");
		field.setAccessible(true);
		field.set(null, key);
	}

	private static String latestDialogMessage() throws Exception {
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void productCenterListsProductsOrNothing() throws Exception {
		// With nothing served, the list must still be empty after a short wait and a looper drain.
		ProductActivity empty = Robolectric.setupActivity(ProductActivity.class);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list(empty).getAdapter().getCount());

		products();
		final ProductActivity activity = Robolectric.setupActivity(ProductActivity.class);
		final ListView list = list(activity);
		assertTrue(TestServer.waitFor(() -> list.getChildCount() == 1));
		assertEquals("产品中心", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
		TextView original = (TextView) list.getChildAt(0).findViewById(R.id.textOriginalPrice);
		assertEquals("全年订阅", ((TextView) list.getChildAt(0).findViewById(R.id.textProductName)).getText().toString());
		assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.textPrice)).getText().toString().contains("300"));
		assertTrue(original.getText().toString().contains("360"));
		// The original price is drawn struck through.
		assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("全年订阅", openOrderForm(activity).product.getUrl());
	}

	@Test
	public void orderFormStopsAtAnEmptyFieldAndRemembersTheEntries() throws Exception {
		products();
		PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "order_username", "李四");
		ProductOrderFragment form = openOrderForm(Robolectric.setupActivity(ProductActivity.class));
		assertEquals("李四", form.usernameView.getText().toString());
		// The username is prefilled, so the phone number is the first empty field and carries the
		// required error.
		form.getView().findViewById(R.id.buttonSubmit).performClick();
		assertEquals("必填", form.telView.getError().toString());
		fill(form);
		form.getView().findViewById(R.id.buttonSubmit).performClick();
		// A complete submit stores the entries for next time. With no payment app installed, no
		// payment task is created.
		assertEquals("文昌路1号", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "order_address"));
		assertNull(form.paymentTask);
	}

	@Test
	public void anOrderIsStoredThenStopsWithoutASignKey() throws Exception {
		products();
		installAlipay();
		ProductOrderFragment form = openOrderForm(Robolectric.setupActivity(ProductActivity.class));
		fill(form);
		form.getView().findViewById(R.id.buttonSubmit).performClick();
		// Without a signing key the flow stops with a dialog, but only after the order has reached
		// the server with the name and the price as total_fee.
		assertEquals("缺少必要信息", latestDialogMessage());
		String orderId = content.server.orders.keySet().iterator().next();
		assertEquals("张三", content.server.orders.get(orderId).get("name"));
		assertEquals("300", content.server.orders.get(orderId).get("total_fee"));
	}

	@Test
	public void theStandInPaymentAnswersUnpaidOrPaidWhenATestSaysSo() throws Exception {
		products();
		installAlipay();
		// A fresh 1024-bit RSA private key, PKCS#8 encoded and turned into Base64 text without
		// line breaks, lets the order be signed.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		String key = Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP);
		setSignKey(key);
		ProductOrderFragment form = openOrderForm(Robolectric.setupActivity(ProductActivity.class));
		fill(form);
		form.getView().findViewById(R.id.buttonSubmit).performClick();
		String unpaid = latestDialogMessage();
		// By default the payment answers unpaid. The dialog reports failure with code 6001, and no
		// payment result reaches the server.
		assertTrue(unpaid, unpaid.startsWith("支付失败。") && unpaid.contains("6001"));
		assertTrue(content.server.payResults.isEmpty());
		// The order string logged under the orderInfo: tag must not contain the private key. It
		// must carry the notify_url followed by the sign value, and end with sign_type RSA.
		String sent = ShadowLog.getLogsForTag("orderInfo:").get(0).msg;
		assertFalse(sent.contains(key));
		assertTrue(sent, sent.contains("notify_url=\"http://notify.example:18609/payNotify\"&sign=\"")
				&& sent.endsWith("\"&sign_type=\"RSA\""));

		PayTask.answerPaid(true);
		// Clearing earlier dialogs lets the second submit's message be read on its own. The server
		// then gets one payment result of 1.
		ShadowAlertDialog.reset();
		form.getView().findViewById(R.id.buttonSubmit).performClick();
		assertEquals("支付成功。", latestDialogMessage());
		assertTrue(TestServer.waitFor(() -> content.server.payResults.size() == 1));
		assertEquals("1", content.server.payResults.values().iterator().next());
	}

	@Test
	public void anOrderUploadedAfterTheFormIsLeftStartsNoPayment() throws Exception {
		products();
		installAlipay();
		ActivityController<ProductActivity> screen = Robolectric.buildActivity(ProductActivity.class).setup();
		ProductOrderFragment form = openOrderForm(screen.get());
		// The screen is destroyed before the task runs, so the upload finishes after the form is
		// gone.
		screen.pause().stop().destroy();
		new PaymentTask(form, "张三", "13800000000", "文昌路1号", "225000", form.product).execute();
		assertTrue(TestServer.waitFor(() -> content.server.orders.size() == 1));
		// After a short wait and a looper drain, no result dialog may appear.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
