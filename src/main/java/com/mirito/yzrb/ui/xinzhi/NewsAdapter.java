/*
 * Backs a list of channels, each row showing an icon and a name from a ChannelInfo. getView reuses
 * recycled rows through a ViewHolder kept as the row's tag and clears the old icon. It then starts
 * an asynchronous ImageLoader load, and IconLoadCallback sets the image only if the icon's tag
 * still equals the loaded URL.
 */
package com.mirito.yzrb.ui.xinzhi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ChannelInfo;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * getView casts each element to ChannelInfo, so the list must hold only ChannelInfo objects.
	 */
	private List items; // list of channel info
	private LayoutInflater inflater;

	public NewsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Callers must follow this with notifyDataSetChanged, as LoadChannelsTask does.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// if it's not recycled, initialize some attributes
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xinzhi_item, null);

			holder = new ViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Cleared first so a recycled row does not show the previous channel's icon while the new
		// one loads.
		holder.icon.setImageDrawable(null);
		ChannelInfo info = (ChannelInfo) getItem(position);
		if (info != null) {
			String path = info.getIcon();
			if (StringUtils.isNotEmpty(path)) {
				// An icon value listing several paths separated by "%%" keeps only the first one,
				// so "a.png%%b.png" becomes "a.png".
				if(info.getIcon().contains("%%")){
					String[] icons = path.split("%%");
					path = icons[0];
					Logger.debug("======icon=====",path);
				}
				String encodedUrl = UrlEncoder.encodeUrlPort18009(path);
				// The tag is set before the load starts, so the callback can tell whether this row
				// still wants this path's image.
				holder.icon.setTag(path);
				ImageLoader.loadImage(path, encodedUrl, new IconLoadCallback(this, holder));
			}

			String channelName = info.getName();
			// With a null name, a recycled row keeps its previous title.
			if (channelName != null) {
				holder.title.setText(channelName);
			}
		} else {
			// Clearing the tag makes the callback discard any pending image for this row.
			holder.icon.setTag(null);
			holder.title.setText("");
		}

		return convertView;
	}
}
