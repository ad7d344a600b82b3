/*
 * Turns product items into list rows showing name, price, struck-through original price and a
 * cover image loaded asynchronously. Rows are recycled through a ProductViewHolder kept in the
 * view tag. The cover URL is stored as the image view's tag, so ProductImageCallback can ignore
 * images that arrive after the row was reused.
 */
package com.mirito.yzrb.ui.product;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.MediaItem;
import com.mirito.yzrb.util.UrlEncoder;

/**
 * 产品适配器
 *
 */
public class ProductAdapter extends ArrayAdapter<MediaItem> {

	public ProductAdapter(Context context) {
		super(context, 0);
	}
	
	@Override
	public long getItemId(int position) {
		MediaItem item = getItem(position);
		// The item's title is parsed as the numeric id; a missing item or a missing title gives 0.
		return item != null && item.getTitle() != null ? Long.parseLong(item.getTitle()) : 0;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ProductViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.product_listitem, null);
            holder = new ProductViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.textProductName);
            holder.priceView = (TextView) view.findViewById(R.id.textPrice);
            holder.originalPriceView = (TextView) view.findViewById(R.id.textOriginalPrice);
            holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.imageView = (ImageView) view.findViewById(R.id.imagePath);
            view.setTag(holder);
        } else {
        	holder = (ProductViewHolder) view.getTag();
        }
		
		MediaItem item = getItem(position);

		// MediaItem fields carry the product data here: getUrl holds the name, getBitrate the
		// price and getAlbum the original price, each formatted through a string resource.
		holder.nameView.setText(item.getUrl());
		String price = getContext().getString(R.string.price, item.getBitrate());
		holder.priceView.setText(price);
		String originalPrice = getContext().getString(R.string.original_price, item.getAlbum());
		holder.originalPriceView.setText(originalPrice);
		
		// Clearing the image first stops a recycled row from showing the previous product's cover
		// while the new one loads.
		holder.imageView.setImageDrawable(null);
		String coverUrl = item.getArtist();
		holder.imageView.setTag(coverUrl);

		ImageLoader.load(coverUrl, UrlEncoder.encodeUrlPort18009(coverUrl), new ProductImageCallback(this,holder));
		
		return view;
	}
	
}
