package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in of the Alipay payment service (a billing service, not rebuilt): it takes no money and
 * answers every order unpaid (resultStatus 6001, cancelled by the user). Only a test's own call to
 * answerPaid makes it answer paid (9000).
 */
public class PayTask {
	private static boolean paid = false;

	public PayTask(Activity activity) {
	}

	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	/**
	 * A fixed answer here; Alipay's PayTask actually runs the payment.
	 */
	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}
}
