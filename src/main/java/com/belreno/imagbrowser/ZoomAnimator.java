/*
 * Animates a ZoomableImageView linearly from a start scale, reposting itself on the view's handler
 * until the duration has passed.
 */
package com.belreno.imagbrowser;

class ZoomAnimator implements Runnable {

    final ZoomableImageView view;
    final float duration, centerX, centerY, scalePerMs, startScale;
    final long startTime;

    ZoomAnimator(ZoomableImageView view, float duration, long startTime, float fromScale, float scalePerMs, float centerX, float centerY) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = fromScale;
        this.scalePerMs = scalePerMs;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        float t = Math.min(duration, currentTime - startTime);
        // The scale is absolute, so no per-frame state is kept: from 1.0 at 0.005/ms, t = 100 ms
        // gives 1.5, and capping t makes the last frame land exactly on the target.
        float scale = startScale+(scalePerMs * t );
        view.zoomTo(scale, centerX, centerY);
        if (t < duration) {
            view.handler.post(this);
        } 
    }

}
