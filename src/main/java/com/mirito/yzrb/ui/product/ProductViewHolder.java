/*
 * Caches one product row's views, so ProductAdapter.getView can refill a recycled row without
 * looking them up again.
 */
package com.mirito.yzrb.ui.product;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
	TextView nameView;
	TextView priceView;
	TextView originalPriceView;
	ImageView imageView;

	final ProductAdapter adapter;
	
	ProductViewHolder(ProductAdapter adapter){
		this.adapter = adapter;
	}
	
}
