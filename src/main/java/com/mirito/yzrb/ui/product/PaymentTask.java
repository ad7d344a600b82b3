/*
 * Uploads the buyer's details and the product off the main thread to get an order id, then hands
 * the id to the fragment to start payment. An ApiException is logged and yields null, so a failed
 * upload and an empty id both end in a failure toast.
 */
package com.mirito.yzrb.ui.product;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.PreferenceUtil;
import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.AlipayApi;
import com.mirito.yzrb.model2.MediaItem;
import com.mirito.yzrb.parser.ApiException;

class PaymentTask extends AsyncTask<Void,Void,String>{
	String username,tel,address,postcode;
	MediaItem product;
	final ProductOrderFragment fragment;
	
	public PaymentTask(ProductOrderFragment fragment,String username,String tel,String address,String postcode,MediaItem product) {
		super();
		this.fragment = fragment;
		this.username = username;
		this.tel = tel;
		this.address = address;
		this.postcode = postcode;
		this.product = product;
	}

	@Override
	protected String doInBackground(Void... params) {
		String orderId = null;
		try {
			orderId = AlipayApi.uploadOrderDetail(username, tel, address, postcode, product);
		} catch (ApiException e) {
			Logger.error(fragment.tag, "", e);
		}
		return orderId;
	}

	@Override
	protected void onPostExecute(String orderId) {
		super.onPostExecute(orderId);
		if (fragment.getActivity() == null) {
			// The order screen was left while the order was uploaded.
			return;
		}
		if(StringUtil.isNotEmpty(orderId)){
			String orderInfo = fragment.buildOrderInfo(orderId, fragment.product);
			// The id is stored before payment starts because PayResultHandler reads it back under
			// the same key once the result arrives.
			PreferenceUtil.putString(fragment.getActivity(), "order_id", orderId);
			fragment.startPayment(orderInfo);
		}else{
			ToastUtil.show(R.string.order_fail_msg);
		}
	}
	
}
