package com.belreno.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads one image off the UI thread. It tries the cache first, then loader.processBitmap, and
 * stores any result in the cache. It shows the result only if the ImageView is still bound to this
 * task.
 */
class BitmapLoadTask extends AsyncTask<Void, Void, BitmapDrawable> {
	
	final ImageLoader2 loader;
	
	Object data;
	private final WeakReference<ImageView> imageViewRef;
	
	public BitmapLoadTask(ImageLoader2 loader, Object data, ImageView imageView) {
		super();
		this.data = data;
		this.loader = loader;
		imageViewRef = new WeakReference<ImageView>(imageView);
	}
	
	@Override
	protected BitmapDrawable doInBackground(Void... params) {
		// The cache key is the string form of data, so a null data gives the key "null".
		final String data = String.valueOf(this.data);
		Bitmap bitmap = null;
		BitmapDrawable drawable = null;
		
		// Wait here if work is paused and the task is not cancelled
		synchronized (loader.pauseWorkLock) {
			// The condition is checked again after every wake-up. onCancelled calls notifyAll so
			// that a cancelled task leaves this wait.
			while (loader.pauseWork && !this.isCancelled()) {
				try {
					loader.pauseWorkLock.wait();
				} catch (InterruptedException e) {}
			}
		}
		
		// If the image cache is available and this task has not been cancelled by another
		// thread and the ImageView that was originally bound to this task is still bound back
		// to this task and our "exit early" flag is not set then try and fetch the bitmap from
		// the cache
		if (loader.imageCache != null && !this.isCancelled() && getAttachedImageView() != null 
				&& !loader.exitTasksEarly) {
			bitmap = loader.imageCache.getBitmap(data);
		}
		
		// If the bitmap was not found in the cache then this task will process the download work
		if (bitmap == null && !this.isCancelled() && getAttachedImageView() != null 
				&& !loader.exitTasksEarly) {
			bitmap = loader.processBitmap(this.data);
		}
		
		// If the bitmap was processed then add the processed bitmap to the cache for future use.
		if (bitmap != null) {
			if (SdkVersion.isNewApi()) {
				drawable = new BitmapDrawable(loader.resources, bitmap);
			} else {
				drawable = new CompatBitmapDrawable(loader.resources, bitmap);
			}
			
			if (loader.imageCache != null) {
				// This also runs when the bitmap came from the cache, so that entry is written
				// again under the same key.
				loader.imageCache.addBitmap(data, drawable);
			}
		}
		
		return drawable;
	}
	
    /**
     * Once the image is processed, associates it to the imageView
     */
	@Override
	protected void onPostExecute(BitmapDrawable value) {
        // A cancelled or exit-early task throws its result away, but the listener below is still
        // notified.
        if (this.isCancelled() || loader.exitTasksEarly) {
            value = null;
        }

        final ImageView imageView = getAttachedImageView();
        if (value != null && imageView != null) {
            loader.setImageDrawable(imageView, value);
        }

        // Fires once for every finished task, including those that produced no image or whose view
        // was rebound.
        if (loader.loadListener != null) {
        	loader.loadListener.onLoadFinished();
        }
	}
	
    /**
     * Returns the ImageView associated with this task as long as the ImageView's task still
     * points to this task as well. Returns null otherwise.
     */
    private ImageView getAttachedImageView() {
        final ImageView imageView = imageViewRef.get();
        // A recycled ImageView may now belong to a newer task. Returning null then stops this task
        // from drawing over that newer request.
        final BitmapLoadTask task = ImageLoader2.getLoadTask(imageView);
        if (this == task) 
            return imageView;

        return null;
    }
    
    @Override
    protected void onCancelled(BitmapDrawable value) {
        super.onCancelled(value);
        synchronized (loader.pauseWorkLock) {
        	// Wakes the pause loop in doInBackground so the cancelled task can finish instead of
        	// waiting for resume.
        	loader.pauseWorkLock.notifyAll();
        }
    }
}
