/*
 * Reports the payment outcome for one order to the server off the main thread through
 * AlipayApi.syncAlipayResult; nothing is returned or shown afterwards.
 */
package com.mirito.yzrb.ui.product;

import android.os.AsyncTask;

import com.mirito.yzrb.api.AlipayApi;

class OrderSaveTask extends AsyncTask<Void,Void,Void>{

	String orderId;
	boolean paid;
	final ProductOrderFragment fragment;
	
	public OrderSaveTask(ProductOrderFragment fragment,String orderId,boolean paid) {
		super();
		this.fragment = fragment;
		this.orderId = orderId;
		this.paid = paid;
	}

	@Override
	protected Void doInBackground(Void... params) {
		AlipayApi.syncAlipayResult(orderId, paid);
		return null;
	}

}
