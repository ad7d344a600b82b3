/*
 * Saves a loaded image into the device media store, naming it from the title. It then asks the
 * media scanner to rescan external storage and shows a success toast. The click listener is held
 * only to reach its activity, which sends the broadcast.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.hualong.framework.file.FileNameUtil;
import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.view.ToastUtil;
import com.mirito.yzrb.R;

class ImageSaveCallback implements ImageCallback {

    final PhotosClickListener clickListener;
    private final ContentResolver resolver;
    private final String title;

    ImageSaveCallback(PhotosClickListener clickListener, ContentResolver resolver, String title) {
        this.clickListener = clickListener;
        this.resolver = resolver;
        this.title = title;
    }

    @Override
    public void onImageLoaded(Drawable result, String url) {
        // Expects a non-null BitmapDrawable, because getBitmap is called on the result without a
        // check.
        Bitmap bmp = ((BitmapDrawable) result).getBitmap();
        // insertImage adds the bitmap to MediaStore.Images with an empty description.
        // FileNameUtil.toFileName turns the title into the stored name.
        MediaStore.Images.Media.insertImage(resolver, bmp, FileNameUtil.toFileName(title), "");
        // Asking the media scanner for external storage prompts a rescan, so gallery apps list the
        // newly inserted image (a media-mounted broadcast is the system's alone).
        clickListener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + Environment.getExternalStorageDirectory())));
        ToastUtil.showResource(R.string.save_photo_scuccess);
    }
}
