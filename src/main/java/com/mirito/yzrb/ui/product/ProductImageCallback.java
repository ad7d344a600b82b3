/*
 * Receives a loaded cover image and puts it in the row it was requested for, comparing the path
 * with the image view's tag to detect recycled rows.
 */
package com.mirito.yzrb.ui.product;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

class ProductImageCallback implements ImageCallback {
	
	final ProductAdapter adapter;
	
	private final ProductViewHolder holder;
	
	ProductImageCallback(ProductAdapter adapter,ProductViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onImageLoaded(Drawable drawable, String picPath) {
		// A row recycled for another product meanwhile is left alone.
		if (picPath != null && picPath.equals(holder.imageView.getTag())) {
			holder.imageView.setImageDrawable(drawable);
		}
	}

}
