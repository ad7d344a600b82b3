/*
 * Checks the order form when submit is tapped, then starts payment. Fields are checked in the
 * order name, phone, address, postcode. Each non-empty value is saved to preferences before the
 * next field is checked. The first empty field gets an error marker and ends the click, so fields
 * before it may already be saved. Only when all four are filled does it call executePayTask on the
 * fragment.
 */
package com.mirito.yzrb.ui.product;

import android.view.View;

import com.hualong.framework.util.PreferenceUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.yzrb.R;

/**
 * 产品订单提交回调
 *
 */
class OrderSubmitListener implements View.OnClickListener {

	final ProductOrderFragment fragment;
	
	OrderSubmitListener(ProductOrderFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		String username = fragment.usernameView.getText().toString();
		if(StringUtil.isEmpty(username)){
			fragment.usernameView.setError(fragment.getString(R.string.required));
			return;
		}else{
			// ProductOrderFragment.onCreateView reads these keys back to prefill the form next
			// time.
			PreferenceUtil.putString(fragment.getActivity(), "order_username", username);
		}
		
		String tel = fragment.telView.getText().toString();
		if(StringUtil.isEmpty(tel)){
			fragment.telView.setError(fragment.getString(R.string.required));
			return;
		}else{
			PreferenceUtil.putString(fragment.getActivity(), "order_usertel", tel);
		}
		
		String address = fragment.addressView.getText().toString();
		if(StringUtil.isEmpty(address)){
			fragment.addressView.setError(fragment.getString(R.string.required));
			return;
		}else{
			PreferenceUtil.putString(fragment.getActivity(), "order_address", address);
		}
		
		String postcode = fragment.postcodeView.getText().toString();
		if(StringUtil.isEmpty(postcode)){
			fragment.postcodeView.setError(fragment.getString(R.string.required));
			return;
		}else{
			PreferenceUtil.putString(fragment.getActivity(), "order_postcode", postcode);
		}
		
		fragment.executePayTask(username, tel, address, postcode);
		
	}

}
