package com.mirito.yzrb.model;

class ScrollAnimator implements Runnable {
    private final long startTime;
    private final float speed;
    final ZoomImageView view;
    private final float durationMs;

    ScrollAnimator(ZoomImageView itemView, float dms, long sTime, float speed) {
        view = itemView;
        durationMs = dms;
        startTime = sTime;
        this.speed = speed;
    }

    public void run() {
        long curTime = System.currentTimeMillis();
        float tmp = Math.min(durationMs, curTime - startTime);
        // translate is relative, so only the difference from the last applied offset moves the
        // image. At 2 px/ms, 50 ms after 40 ms moves 20.
        view.translate(0, (tmp * speed - view.scrollOffset));
        view.scrollOffset = (tmp * speed);
        if (tmp < durationMs)
            view.handler.post(this);
    }
}
