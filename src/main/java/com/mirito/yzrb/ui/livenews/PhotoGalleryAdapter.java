/*
 * Supplies one full-size ZoomImageView per photo path to a Gallery. Each view starts with a
 * placeholder mask bitmap, and ImageLoader fills it later through a GalleryImageCallback.
 * convertView is never reused, so every getView call builds a new view. The count is the size of
 * the path list, or 0 when the list is null.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model.ZoomImageView;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

class PhotoGalleryAdapter extends BaseAdapter {

    final LiveNewsPhotosActivity activity;
    private Context context;
    private List photoPaths = null;

    public PhotoGalleryAdapter(LiveNewsPhotosActivity activity, Context context, List photoPaths) {
        super();
        this.activity = activity;
        this.context = context;
        this.photoPaths = photoPaths;
    }

    public int getCount() {
        return photoPaths != null ? photoPaths.size() : 0;
    }

    /**
     * getItem and getItemId return null and 0 for every position. getView indexes photoPaths
     * directly instead.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ZoomImageView imageView = new ZoomImageView(context);
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
                Gallery.LayoutParams.FILL_PARENT));
        // This placeholder stays on screen until the callback replaces it. If the path is null or
        // encodes to null, no load starts and the placeholder remains.
        imageView.setImageBitmap(((BitmapDrawable) activity.getResources().getDrawable(
                R.drawable.bg_viewfinder_mask)).getBitmap());
        if (photoPaths.get(position) != null) {
            String path = (String) photoPaths.get(position);
            String encodedUrl = UrlEncoder.encodeUrlPort18009(path);
            if (encodedUrl != null) {
                // Passes both the raw path and its encoded form to ImageLoader, together with a
                // callback bound to this exact view.
                ImageLoader.loadImage(path, encodedUrl, new GalleryImageCallback(this, imageView));
            }
        }
        return imageView;
    }
}
