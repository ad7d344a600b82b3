/*
 * PayTask.pay blocks until payment ends, so it runs on a new thread; the result comes back through
 * the handler as msg.obj, handled on the handler's own thread.
 */
package com.mirito.yzrb.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/** 把签好名的订单交给支付宝, 结果字符串作为消息 what 发回。 */
public class OrderSender {
	public void send(final String orderInfo, final Handler handler, final int what, final Activity activity) {
		new Thread() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(orderInfo);
				Message msg = handler.obtainMessage(what, result);
				handler.sendMessage(msg);
			}
		}.start();
	}
}
