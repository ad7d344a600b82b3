/*
 * Once the image to share has loaded, writes its bitmap to share.jpg through BitmapUtil and starts
 * the prepared share intent, adding the saved path as an extra. A null bitmap shows a toast saying
 * sharing is unavailable for now.
 */
package com.mirito.yzrb.ui.livenews;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.view.ToastUtil;
import com.mirito.yzrb.util.BitmapUtil;

class ShareImageCallback implements ImageCallback {

    final LiveNewsPhotosActivity activity;
    private final Intent shareIntent;

    ShareImageCallback(LiveNewsPhotosActivity activity, Intent shareIntent) {
        this.activity = activity;
        this.shareIntent = shareIntent;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url) {
        Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
        if (bmp != null) {
            String path = BitmapUtil.saveBitmap("share.jpg", bmp, null);
            // Whatever path saveBitmap returns is passed under the com.mirito.yzrb.share_path key
            // to the activity that receives the intent.
            shareIntent.putExtra("com.mirito.yzrb.share_path", path);
            activity.startActivity(shareIntent);
        }
        else {
            ToastUtil.show("暂时无法分享!");
        }
    }
}
