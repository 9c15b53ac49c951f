/*
 * Base loader: loadImage serves a memory-cache hit at once. Otherwise it cancels any different
 * load still tied to the view, shows a LoadingDrawable that weakly refers to the new
 * BitmapLoadTask, and runs that task on the thread pool. setImageDrawable shows a result, fading
 * it in when fadeIn is set. setPauseWork, using pauseWorkLock, lets callers hold and release work
 * that waits on that lock.
 */
package com.belreno.image.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Base of the image loaders: looks the image up in the memory cache and otherwise starts a
 * BitmapLoadTask that calls processBitmap off the UI thread. While a task runs, the ImageView
 * holds a placeholder that points back at the task, so a recycled view can cancel an older load.
 */
public abstract class ImageLoader2 {
	ImageCache imageCache;
	boolean exitTasksEarly = false;
	boolean pauseWork = false;
	final Object pauseWorkLock = new Object();
	protected Resources resources;
	LoadListener loadListener;
	private boolean fadeIn = true;

	interface LoadListener {
		void onLoadFinished();
	}

	protected ImageLoader2(Context context) {
		resources = context.getResources();
	}

	protected abstract Bitmap processBitmap(Object data);

	public void addImageCache(FragmentManager fragmentManager, ImageCacheConfig config) {
		imageCache = new ImageCache(config);
	}

	public void setFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	/**
	 * Notifying only on resume wakes every thread waiting on the lock; Java requires the lock to
	 * be held to notify.
	 */
	public void setPauseWork(boolean pauseWork) {
		synchronized (pauseWorkLock) {
			this.pauseWork = pauseWork;
			if (!pauseWork) {
				pauseWorkLock.notifyAll();
			}
		}
	}

	public void loadImage(Object data, ImageView imageView) {
		if (data == null) {
			return;
		}
		// The memory key is String.valueOf(data), so data with equal string forms share an entry.
		BitmapDrawable cached = imageCache == null ? null : imageCache.getFromMemory(String.valueOf(data));
		if (cached != null) {
			imageView.setImageDrawable(cached);
			return;
		}
		BitmapLoadTask running = getLoadTask(imageView);
		if (running != null) {
			// The same data is already loading into this view, so it is left alone rather than
			// started twice.
			if (data.equals(running.data)) {
				return;
			}
			running.cancel(true);
		}
		BitmapLoadTask task = new BitmapLoadTask(this, data, imageView);
		imageView.setImageDrawable(new LoadingDrawable(task));
		// The thread pool lets several views load at once instead of waiting in line behind one
		// another.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	static BitmapLoadTask getLoadTask(ImageView imageView) {
		if (imageView != null && imageView.getDrawable() instanceof LoadingDrawable) {
			// The weak reference may already be cleared, which gives null as if no load were
			// running.
			return ((LoadingDrawable) imageView.getDrawable()).taskRef.get();
		}
		return null;
	}

	void setImageDrawable(ImageView imageView, Drawable drawable) {
		if (fadeIn) {
			// Fades from a transparent colour to the image over 200 ms.
			TransitionDrawable fade = new TransitionDrawable(new Drawable[] { new ColorDrawable(0), drawable });
			imageView.setImageDrawable(fade);
			fade.startTransition(200);
		} else {
			imageView.setImageDrawable(drawable);
		}
	}

	/** Placeholder shown while a load runs; it remembers the task. */
	private static class LoadingDrawable extends ColorDrawable {
		final WeakReference<BitmapLoadTask> taskRef;

		LoadingDrawable(BitmapLoadTask task) {
			super(0);
			taskRef = new WeakReference<BitmapLoadTask>(task);
		}
	}
}
