/*
 * Receives the image loaded for one gallery page and puts its bitmap into that page's
 * ZoomImageView, replacing the placeholder mask that PhotoGalleryAdapter.getView set.
 */
package com.mirito.yzrb.ui.livenews;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;
import com.mirito.yzrb.model.ZoomImageView;

class GalleryImageCallback implements ImageCallback {

    final PhotoGalleryAdapter parentAdapter;
    private final ZoomImageView imageView;

    GalleryImageCallback(PhotoGalleryAdapter adapter, ZoomImageView imageView) {
        this.parentAdapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url) {
        // A null drawable leaves the placeholder in place. A non-null one must be a BitmapDrawable
        // for the cast to succeed.
        if (drawable != null) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            imageView.setImageBitmap(bmp);
        }
    }
}
