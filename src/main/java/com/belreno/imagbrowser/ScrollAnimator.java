/*
 * Drives a timed vertical scroll of a ZoomableImageView by reposting itself to the view's handler
 * until the duration has elapsed.
 */
package com.belreno.imagbrowser;

class ScrollAnimator implements Runnable {

    final ZoomableImageView view;
    final float duration, scrollPerMs;
    final long startTime;

    ScrollAnimator(ZoomableImageView view, float duration, long startTime, float scrollPerMs) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.scrollPerMs = scrollPerMs;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        float t = Math.min(duration, currentTime - startTime);
        // Only the change since the last frame is applied: at 2 px/ms, frames at 10 and 16 ms
        // translate by 20 and then 12 px.
        view.translateBy(0, (scrollPerMs * t) - view.lastScrollOffset);
        view.lastScrollOffset = (scrollPerMs * t);
        if (t < duration) {
            view.handler.post(this);
        } 
    }

}
