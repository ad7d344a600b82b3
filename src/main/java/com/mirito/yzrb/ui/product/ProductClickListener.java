/*
 * Opens the order screen for a tapped product by building a ProductOrderFragment from the
 * adapter's item at that position and stacking it on the activity.
 */
package com.mirito.yzrb.ui.product;

import android.view.View;
import android.widget.AdapterView;

import com.mirito.yzrb.model2.MediaItem;

class ProductClickListener implements AdapterView.OnItemClickListener {

	final ProductActivity activity;
	
	ProductClickListener(ProductActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.showFragment(ProductOrderFragment.newInstance((MediaItem)parent.getAdapter().getItem(position)));
	}

}
