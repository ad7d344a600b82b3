package com.mirito.yzrb.model;

class ZoomAnimator implements Runnable {
    private final float deltaScale;
    private final float startScale;
    private final long startTime;
    private final float focalX;
    private final float focalY;
    final ZoomImageView view;
    private final float durationMs;

    ZoomAnimator(ZoomImageView imageview, float dMs, long sTime,
                 float sScale, float dScale, float focalX, float focalY) {
        view = imageview;
        durationMs = dMs;
        startTime = sTime;
        startScale = sScale;
        deltaScale = dScale;
        this.focalX = focalX;
        this.focalY = focalY;
    }

    public void run() {
        long curTime = System.currentTimeMillis();
        // Elapsed time is clamped to the duration, so the last frame lands on start + duration ×
        // delta, the target. zoomTo still clamps it.
        float tmp = Math.min(durationMs, curTime - startTime);
        float vtmp = startScale + tmp * deltaScale;
        view.zoomTo(vtmp, focalX, focalY);
        // The animator reposts itself each frame until the full duration has elapsed.
        if (tmp < durationMs)
            view.handler.post(this);
    }
}
