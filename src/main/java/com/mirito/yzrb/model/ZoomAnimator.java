package com.mirito.yzrb.model;

/**
 * Animates a ZoomImageView's scale linearly from a start value toward a target, calling zoomTo
 * once per handler pass around a fixed focal point until the duration elapses.
 */
class ZoomAnimator implements Runnable {
    private final float deltaScale;
    private final float startScale;
    private final long startTime;
    private final float focalX;
    private final float focalY;
    final ZoomImageView view;
    private final float durationMs;

    ZoomAnimator(ZoomImageView view, float durationMs, long startTime,
                 float startScale, float deltaScale, float focalX, float focalY) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.focalX = focalX;
        this.focalY = focalY;
    }

    public void run() {
        long curTime = System.currentTimeMillis();
        float elapsed = Math.min(durationMs, curTime - startTime);
        // deltaScale is per millisecond: zooming from 1 to 3 over 200 ms gives 0.01, so the scale
        // is 2 at 100 ms and exactly 3 once elapsed is clamped to 200.
        view.zoomTo(startScale + elapsed * deltaScale, focalX, focalY);
        if (elapsed < durationMs)
            view.handler.post(this);
    }
}
