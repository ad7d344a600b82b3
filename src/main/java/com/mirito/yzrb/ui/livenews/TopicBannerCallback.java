/*
 * Shows a topic's banner image once it loads, sizing the header image view to fill the screen
 * width at the image's aspect ratio.
 */
package com.mirito.yzrb.ui.livenews;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.log.Logger;
import com.mirito.yzrb.util.BitmapUtils;

class TopicBannerCallback implements ImageCallback {

    final TopicLoadTask task;

    TopicBannerCallback(TopicLoadTask task) {
        this.task = task;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String key) {
        try {
            Bitmap bmp = BitmapUtils.drawableToBitmap(drawable);
            // A null or zero-width bitmap is ignored, which also prevents a division by zero
            // below.
            if (bmp == null || bmp.getWidth() == 0) {
                return;
            }
            // Scale the banner height to the screen width, keeping the image's aspect ratio
            int height = task.activity.getResources().getDisplayMetrics().widthPixels * bmp.getHeight()
                    / bmp.getWidth();
            // A 600x200 image on a 1080-pixel-wide screen gives a height of 1080*200/600 = 360.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            task.activity.headerImage.setLayoutParams(params);
            task.activity.headerImage.setImageDrawable(drawable);
        } catch (Exception e) {
            Logger.error("TopicActivity", "", e);
        }
    }

}
