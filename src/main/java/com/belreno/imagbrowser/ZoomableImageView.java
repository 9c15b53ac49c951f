/*
 * Shows a bitmap whose zoom and pan live in suppMatrix, which is composed after baseMatrix and
 * pushed to the view with setImageMatrix on each change. clampPosition runs after each zoom and
 * before each draw. It maps the bitmap bounds through that product and shifts the bitmap back into
 * view, or centers it when it is smaller than the view. ZoomAnimator and ScrollAnimator run on the
 * view's handler and call back into zoomTo and translateBy.
 */
package com.belreno.imagbrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.belreno.activity.ImageBrowserActivity;

public class ZoomableImageView extends ImageView {

	protected Matrix baseMatrix = new Matrix();
	protected Matrix suppMatrix = new Matrix();

	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];

	private int imageWidth, imageHeight;
	private float scaleRate;
	/**
	 * Lower zoom bound, refreshed as a side effect of every getMatrixValue call; it stays 0 until
	 * the first read.
	 */
	float minScale;
	protected Bitmap bitmap = null;
	int prevX = -1, prevY = -1;
	float maxScale = 2.0f;
	protected Handler handler = new Handler();
	/**
	 * Total vertical offset already applied by the running ScrollAnimator; fling resets it to 0.
	 */
	float lastScrollOffset = 0;

	public ZoomableImageView(Context context, int width, int height) {
		super(context);
		imageHeight = height;
		imageWidth = width;
		initialize();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float scaledImageWidth = imageWidth * getScale();
		float scaledImageHeight = imageHeight * getScale();
		// When the image is wider than the screen, it is only clamped vertically so horizontal
		// panning stays free; otherwise it is also centered horizontally.
		if (scaledImageWidth > ImageBrowserActivity.screenWidth) {
			clampPosition(false, true);
		} else {
			clampPosition(true, true);
		}
		
		super.onDraw(canvas);
	}
	
	private void calcScaleRate(){
		// Picks the factor that fits the whole image on screen: a 2160x1920 image on a 1080x1920
		// screen gives min(0.5, 1.0) = 0.5.
		float hScaleRate = (float)ImageBrowserActivity.screenWidth/imageWidth;
		float vScaleRate = (float)ImageBrowserActivity.screenHeight/imageHeight;
		scaleRate = Math.min(hScaleRate, vScaleRate);
	}
	
	public float getScaleRate() {
		return scaleRate;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			event.startTracking();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = true;
		// A tracked back press while zoomed in resets the scale to 1.0 and is consumed; otherwise
		// back falls through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()
				&& getScale() > 1.0F) {
			zoomToCenter(1.0f);
		} else {
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		this.bitmap = bitmap;
		calcScaleRate();
		// The fit scale is applied about the screen center before centering, so a new bitmap
		// starts at that scale, limited by minScale and maxScale.
		zoomTo(scaleRate, ImageBrowserActivity.screenWidth / 2.0f,
				ImageBrowserActivity.screenHeight / 2.0f);
		centerImage();
	}

	protected void clampPosition(boolean center, boolean adjustVerticalScroll) {
		if (bitmap == null)
			return; // No bitmap loaded

		// Clamp position to prevent over-scrolling

		float dy = 0;
		float dx = 0;

		Matrix m = getImageViewMatrix();
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m.mapRect(rect);

		float height = rect.height();
		float width = rect.width();

		if (adjustVerticalScroll) {
			int viewHeight = getHeight();
			if (height < viewHeight) {
				// A smaller image is centered: with a view of 1000, an image of 600 and a top of
				// 50, dy = 200 - 50 = 150. For a larger image, any gap at the top or bottom is
				// closed.
				dy = (((viewHeight - height) / 2) - rect.top);
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < viewHeight) {
				dy = getHeight() - rect.bottom;
			}
		}

		if (center) {
			int viewWidth = getWidth();
			if (width < viewWidth) {
				dx = (((viewWidth - width) / 2) - rect.left);
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < viewWidth) {
				dx = viewWidth - rect.right;
			}
		}

		translateBy(dx, dy);
		setImageMatrix(getImageViewMatrix());

	}

	private void initialize() {
		this.setScaleType(ImageView.ScaleType.MATRIX);
	}

	public void centerImage() {

		float scaledImageWidth = imageWidth * getScale();
		float scaledImageHeight = imageHeight * getScale();

		// Uses the screen size, not the view size, and adds to the current translation; a 540 px
		// wide image on a 1080 px screen moves right by 270.
		float widthDiff = ImageBrowserActivity.screenWidth - scaledImageWidth;
		float heightDiff = ImageBrowserActivity.screenHeight - scaledImageHeight;

		float dx = 0;
		float dy = 0;

		if (widthDiff > 0)
			dx = widthDiff / 2;
		if (heightDiff > 0)
			dy = heightDiff / 2;

		translateBy(dx, dy);

		setImageMatrix(getImageViewMatrix());
	}

	protected float getMatrixValue(Matrix matrix, int whichValue) {
		matrix.getValues(matrixValues);
		// Example: a 1080 px screen and a 2160 px image give a minimum of 0.25.
		minScale = ( ImageBrowserActivity.screenWidth / 2.0f ) / imageWidth;
		return matrixValues[whichValue];
	}

	protected float getMatrixScaleX(Matrix matrix) {
		return getMatrixValue(matrix, Matrix.MSCALE_X);
	}

	protected float getScale() {
		return getMatrixScaleX(suppMatrix);
	}

	protected Matrix getImageViewMatrix() {
		// One shared instance, rebuilt on each call as base followed by supp.
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	protected void zoomTo(float scale, float centerX, float centerY) {
		if (scale > maxScale)
			scale = maxScale;
		else if (scale < minScale)
			scale = minScale;

		float oldScale = getScale();
		// The target is absolute: going from 1.0 to 1.5 scales supp by 1.5 about the given point.
		float multiplyFactor = scale / oldScale;
		suppMatrix.postScale(multiplyFactor, multiplyFactor, centerX, centerY);
		setImageMatrix(getImageViewMatrix());

		clampPosition(true, true);

	}

	protected void animateZoom(float scale, float centerX, float centerY,
			float durationMs) {
		float incrementPerMs = (scale - getScale()) / durationMs;
		float oldScale = getScale();
		long startTime = System.currentTimeMillis();
		handler.post(new ZoomAnimator(this, durationMs, startTime, oldScale, incrementPerMs, centerX,
				centerY));

	}

	protected void zoomToCenter(float scale) {
		zoomTo(scale, getWidth() / 2.0f, getHeight() / 2.0f);
	}


	public void translateBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	protected void fling(float distance, float duration) {
		lastScrollOffset = 0;
		long startTime = System.currentTimeMillis();
		// Scrolls vertically only, at distance/duration pixels per millisecond.
		handler.post(new ScrollAnimator(this, duration, startTime, distance / duration));
	}

}
