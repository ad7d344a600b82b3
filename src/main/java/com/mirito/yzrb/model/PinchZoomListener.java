/*
 * Scales the gallery's selected image with a two-finger pinch. A touch-down records the current
 * scale, and the first two-pointer move records the finger spread. Each later move zooms to that
 * start scale times the ratio of the new spread to the recorded one.
 */
package com.mirito.yzrb.model;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

// 捏合监听类
class PinchZoomListener implements View.OnTouchListener {
    final ImageGallery gallery;// 图片画廊

    /**
     * Zero means no baseline has been taken yet; it is set on the first two-finger move after a
     * touch-down.
     */
    float startDistance;// 起始两触点距离
    float startScale;
    
    PinchZoomListener(ImageGallery imagegallery) {
        gallery = imagegallery;
    }

    public boolean onTouch(View view, MotionEvent ev) {
        // 获取当前图像视图
        View iView = gallery.getSelectedView();
        if (iView instanceof ZoomImageView) {
            gallery.currentView = (ZoomImageView) iView;

            // 开始手指捏合进行图片缩放
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                startDistance = 0;// 重置起始距离
                startScale = gallery.currentView.getScale();
            }

            // 手指拖动，显示比例
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            	Log.i("manager", "event.getPointerCount()=="+ev.getPointerCount());
                if (ev.getPointerCount() == 2)// 当手指个数为2时，即用户开始捏合手势
                {
                    float dx = ev.getX(0) - ev.getX(1);// 两触点X坐标差值
                    float dy = ev.getY(0) - ev.getY(1);
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);// 计算两触点距离
                    // 滑动中，刚开始记录距离
                    if (startDistance == 0) {
                        startDistance = distance;
                    } else {
                        float scale = distance / startDistance;// 计算缩放比例
                        // Example: a spread of 200 that grows to 300 with start scale 1 zooms to
                        // 1.5, then clamped by zoomTo. The pivot ev.getX(1)+dx equals ev.getX(0),
                        // the first finger.
                        gallery.currentView.zoomTo(scale * startScale, ev.getX(1)+dx, ev.getY(1)+dy);// 根据当前缩放比例进行显示
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so it continues to other handlers.
        return false;
    }
}
