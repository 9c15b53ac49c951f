/*
 * Toggles zoom on double tap for the image selected in a MyGallery. It stores that image in the
 * gallery's shared currentImage field, then animates to its scale rate when zoomed beyond it, or
 * to scale 1 otherwise, centred on the screen.
 */
package com.belreno.imagbrowser;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belreno.activity.ImageBrowserActivity;

class GalleryDoubleTapListener extends GestureDetector.SimpleOnGestureListener
{
	final MyGallery gallery;
	GalleryDoubleTapListener(MyGallery g)
	{
		gallery = g;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		try {
			View view = gallery.getSelectedView();

			if (view instanceof ZoomableImageView) {
				gallery.currentImage = (ZoomableImageView) view;

				if (gallery.currentImage.getScale() > gallery.currentImage.getScaleRate()) {

					gallery.currentImage.animateZoom(gallery.currentImage.getScaleRate(), ImageBrowserActivity.screenWidth / 2, ImageBrowserActivity.screenHeight / 2, 200);
				} else {

					gallery.currentImage.animateZoom(1, ImageBrowserActivity.screenWidth / 2, ImageBrowserActivity.screenHeight / 2, 200);
				}
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Returns true even when no zoomable view is selected or an exception was caught, so the
		// double tap always counts as handled.
		return true;
	}
}
