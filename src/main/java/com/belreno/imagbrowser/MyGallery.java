/*
 * Gallery that splits horizontal drags between paging and panning a zoomed image, and moves the
 * image back vertically when the finger lifts. The double-tap listener, the pinch listener,
 * onScroll and onTouchEvent all set currentImage to the selected ZoomableImageView. Size on screen
 * is scale times the image's width or height, compared with ImageBrowserActivity's screen size.
 */
package com.belreno.imagbrowser;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.belreno.activity.ImageBrowserActivity;

public class MyGallery extends Gallery {

	private GestureDetector gestureDetector;
	ZoomableImageView currentImage;

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only this constructor, the one used when inflating from layout XML, installs the double-tap
	 * detector and the pinch listener.
	 */
	public MyGallery(final Context context, AttributeSet attrs) {
		super(context, attrs);

		gestureDetector = new GestureDetector(new GalleryDoubleTapListener(this));

		this.setOnTouchListener(new ZoomTouchListener(this));
	}

	/**
	 * Never calls super, so no fling animation starts; the gallery moves only by what onScroll
	 * passes on.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		try {
			View view = getSelectedView();

			if (view instanceof ZoomableImageView) {
				currentImage = (ZoomableImageView) view;

				float[] matrixValues = new float[9];
				currentImage.getImageMatrix().getValues(matrixValues);

				float imageWidth = currentImage.getScale() * currentImage.getImageWidth();
				float imageHeight = currentImage.getScale() * currentImage.getImageHeight();

				if ((int) imageWidth > ImageBrowserActivity.screenWidth
						|| (int) imageHeight > ImageBrowserActivity.screenHeight) {
					// 如果图片宽度大于屏幕,判断当前图片拖动后边缘是否超过边界，超过则onScroll.否则Gallery收到拖动事件而滚动
					float x = matrixValues[2] + imageWidth;

					// Here x is the image's right edge: matrix index 2 holds the horizontal
					// translation, and the scaled width is added to it.
					Rect rect = new Rect();
					currentImage.getGlobalVisibleRect(rect);
					// GestureDetector reports distance as the previous position minus the current
					// one, so a positive distanceX means the finger moved left.
					if (distanceX > 0) {// 向左拖动屏幕

						// A view whose left edge is right of the screen's left edge means the
						// gallery is mid-scroll, so the drag keeps paging.
						if (rect.left > 0) {
							super.onScroll(e1, e2, distanceX, distanceY);
						} else if (x <= ImageBrowserActivity.screenWidth) {
							super.onScroll(e1, e2, distanceX, distanceY);
						} else {
							currentImage.translateBy(-distanceX, -distanceY);
						}
					} else if (distanceX < 0) {// 向右拖动屏幕
						// When the finger moves right, the gallery pages if the view's right edge
						// is on screen or the image's left edge is already inside it. Otherwise
						// the image is panned.
						if (rect.right < ImageBrowserActivity.screenWidth || matrixValues[2] >= 0) {
							super.onScroll(e1, e2, distanceX, distanceY);
						} else {
							currentImage.translateBy(-distanceX, -distanceY);
						}
					}
				} else {
					super.onScroll(e1, e2, distanceX, distanceY);
				}
			} else {
				super.onScroll(e1, e2, distanceX, distanceY);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 处理单击事件 *
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			gestureDetector.onTouchEvent(event);
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP: {
				View view = getSelectedView();
				if (view instanceof ZoomableImageView) {
					currentImage = (ZoomableImageView) view;
					float imageWidth = currentImage.getScale() * currentImage.getImageWidth();
					float imageHeight = currentImage.getScale() * currentImage.getImageHeight();

					if ((int) imageWidth > ImageBrowserActivity.screenWidth
							|| (int) imageHeight > ImageBrowserActivity.screenHeight) {
						// 如果图片宽度大于屏幕,将图片拖回边界
						float[] matrixValues = new float[9];
						currentImage.getImageMatrix().getValues(matrixValues);

						// x and y hold the image's top and bottom edges, because matrix index 5 is
						// the vertical translation.
						float x = matrixValues[5];
						float y = matrixValues[5] + imageHeight;

						if (x > 0) {
							currentImage.fling(-x, 200);
						}
						Log.i("lyc", "bottom:" + y);
						// Example: with a screen height of 1280, a top of -100 and a scaled height
						// of 1300, the bottom is 1200, so fling moves the image by 80.
						if (y < ImageBrowserActivity.screenHeight) {
							currentImage.fling(ImageBrowserActivity.screenHeight - y, 200);
						}
					}
				}
				break;
			}

			default:
				break;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The gallery's own handling runs after the gesture detector, even after a caught
		// exception.
		return super.onTouchEvent(event);
	}
}
