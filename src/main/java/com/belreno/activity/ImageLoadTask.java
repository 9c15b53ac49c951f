/*
 * Hands a list of image paths to the ImageBrowserActivity adapter on the worker thread. Then, on
 * the UI thread, it attaches that adapter to the gallery and selects the activity's current index.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import java.util.ArrayList;

class ImageLoadTask extends AsyncTask<ArrayList<String>, Void, Void> {
	final ImageBrowserActivity activity;

	ImageLoadTask(ImageBrowserActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(ArrayList<String>... params) {
		return loadImages(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showImages(result);
	}

	protected Void loadImages(ArrayList<String>... params) {
		// execute must be given at least one list; only the first list is used.
		activity.adapter.setPaths(params[0]);
		return null;
	}
	
	protected void showImages(Void result) {
		activity.galleryView.setAdapter(activity.adapter);
		activity.galleryView.setSelection(activity.currentIndex);

		super.onPostExecute(result);
	}
}
