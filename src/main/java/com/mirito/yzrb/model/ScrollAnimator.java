package com.mirito.yzrb.model;

/**
 * Scrolls a ZoomImageView vertically at a fixed speed per millisecond, reposting itself on the
 * view's handler until the duration has passed.
 */
class ScrollAnimator implements Runnable {
    private final long startTime;
    private final float speed;
    final ZoomImageView view;
    private final float durationMs;

    ScrollAnimator(ZoomImageView view, float durationMs, long startTime, float speed) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.speed = speed;
    }

    public void run() {
        long curTime = System.currentTimeMillis();
        float elapsed = Math.min(durationMs, curTime - startTime);
        // Moves only by the gap between the new total offset and the view's stored scrollOffset,
        // so the image ends exactly speed times durationMs from where the fling started.
        view.translate(0, elapsed * speed - view.scrollOffset);
        view.scrollOffset = elapsed * speed;
        if (elapsed < durationMs)
            view.handler.post(this);
    }
}
