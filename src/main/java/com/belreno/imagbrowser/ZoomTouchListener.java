/*
 * Pinch zoom for the image selected in a MyGallery. A touch down resets the baseline distance and
 * records the current scale. On a two-finger move, the first sample sets the baseline, and later
 * samples zoom to the start scale times the current distance over the baseline.
 */
package com.belreno.imagbrowser;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements android.view.View.OnTouchListener
{
	final MyGallery gallery;
	float startDistance;
	float startScale;
	ZoomTouchListener(MyGallery g)
	{
		gallery = g;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		try {
			View selectedView = gallery.getSelectedView();
			
			if (selectedView instanceof ZoomableImageView) {
				gallery.currentImage = (ZoomableImageView) selectedView;

				// 首次触屏时，距离为零
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startDistance = 0;

					startScale = gallery.currentImage.getScale();
				}

				if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2) {
					float x = event.getX(0) - event.getX(1);
					float y = event.getY(0) - event.getY(1);

					// 距离
					float now = (float) Math.sqrt(x * x + y * y);

					// 首次触屏时，将触屏距离赋值给distance
					if (startDistance == 0) {
						startDistance = now;
					} else {
						// Example: a start scale of 1, with fingers 200 px apart at first and 300
						// px now, gives zoomTo(1.5).
						float scale = (now / startDistance);

						// 滑动两屏幕点的中心点距离
						gallery.currentImage.zoomTo(startScale * scale, x + event.getX(1), y + event.getY(1));
					}
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning false leaves the event unconsumed, so the gallery's own onTouchEvent still
		// runs.
		return false;
	}
}
