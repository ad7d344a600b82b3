/*
 * Shows the product list as a single page fetched from AlipayApi, with load-more turned off, and
 * passes row taps to a listener set from outside.
 */
package com.mirito.yzrb.ui.product;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.BaseListFragment;
import com.mirito.yzrb.api.AlipayApi;
import com.mirito.yzrb.parser.ApiException;

import java.util.List;

public class ProductListFragment extends BaseListFragment {

	ProductAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener;
	
	@Override
	public List loadList() {
		try {
			return AlipayApi.getAlipayProductions();
		} catch (ApiException e) {
			Logger.error(tag, "", e);
			// A failed fetch is logged and reported as null instead of being thrown.
			return null;
		}
	}

	@Override
	public List loadMoreList() {
		return null;
	}

	@Override
	public ArrayAdapter getArrayAdapter() {
		if(adapter == null){
			// Created lazily and reused, so repeated calls return the same adapter.
			adapter = new ProductAdapter(getActivity());
		}
		return adapter;
	}

	@Override
	public boolean isLoadMoreEnabled() {
		return false;
	}
	
	public void setItemClickListener(AdapterView.OnItemClickListener listener){
		itemClickListener = listener;
	}

	@Override
	public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps that come before setItemClickListener is called are ignored.
		if(itemClickListener != null){
			itemClickListener.onItemClick(parent, view, position, id);
		}
	}

}
