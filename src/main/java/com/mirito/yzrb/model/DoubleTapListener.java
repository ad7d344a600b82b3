/*
 * Toggles zoom on a double tap for the view the gallery currently selects. An image scaled above
 * its fit-to-screen scale animates back to that scale; otherwise it zooms in by 2, capped at the
 * maximum scale. Both zooms pivot on the screen centre over 200 ms.
 */
package com.mirito.yzrb.model;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// 双击监听类
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ImageGallery gallery;// 图片画廊 
    
    DoubleTapListener(ImageGallery imagegallery) {
        super();
        gallery = imagegallery;
    }

    // 双击事件
    public boolean onDoubleTap(MotionEvent e) {
        // 获取当前双击的图像视图
        View iView = gallery.getSelectedView();
        if (iView instanceof ZoomImageView) {
            // Stores the tapped view as the gallery's current view, the same field the pinch
            // listener writes.
            gallery.currentView = (ZoomImageView) iView;
            // 双击后缩放比例的大小
            // 如果比例大于起始比例，就双击后还原初始值。否则比例加2，不超过最大比例
            if (gallery.currentView.getScale() > gallery.currentView.getScaleRate()) {
                gallery.currentView.animateZoom(gallery.currentView.getScaleRate(), gallery.screenWidth / 2, gallery.screenHeight / 2, 200f);
            } else {      	
                // Example: with fit scale 0.64 and current scale 0.64 the target is 2.64, below
                // the default maximum of 4; a second double tap then finds 2.64 above 0.64 and
                // zooms back.
                float targetScale = gallery.currentView.getScale() + 2;
                if (targetScale >= gallery.currentView.getMaxScale()) {
                    targetScale = gallery.currentView.getMaxScale();
                }
                gallery.currentView.animateZoom(targetScale, gallery.screenWidth / 2, gallery.screenHeight / 2,200f);
                Log.i("ImageGallery", "xxxxxxxxxxxxx");
            }
        }
        // Returns true even when no zoomable view is selected, so every double tap is consumed.
        return true;
    }

}
