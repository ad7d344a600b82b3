package com.mirito.yzrb.ui.product;

import android.os.AsyncTask;

import com.mirito.yzrb.api.AlipayApi;

class OrderSaveTask extends AsyncTask<Void,Void,Void>{

	String orderId;
	boolean notifyFlag;
	final ProductOrderFragment fragment;
	
	public OrderSaveTask(ProductOrderFragment fragment,String orderId,boolean notifyFlag) {
		super();
		this.fragment = fragment;
		this.orderId = orderId;
		this.notifyFlag = notifyFlag;
	}

	@Override
	protected Void doInBackground(Void... params) {
		AlipayApi.syncAlipayResult(orderId, notifyFlag);
		return null;
	}

}
