/*
 * Decodes an image twice from the content resolver: once for its bounds only, then at the largest
 * power-of-two sample size that keeps both sides at least size.
 */
package com.belreno.image.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images from a Uri (file or content) scaled down to about the given size.
 */
public class ImageLoader extends ImageLoader2 {
	private final int size;
	private final ContentResolver resolver;

	public ImageLoader(Context context, int size) {
		super(context);
		this.size = size;
		this.resolver = context.getContentResolver();
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		Uri uri = data instanceof Uri ? (Uri) data : Uri.parse(String.valueOf(data));
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decode(uri, options);
			options.inSampleSize = 1;
			// Example: a 2000 x 1500 image with size 300 tries 2 (1000 x 750) and 4 (500 x 375),
			// stops before 8 (250 wide), and decodes at 4.
			while (options.outWidth / (options.inSampleSize * 2) >= size
					&& options.outHeight / (options.inSampleSize * 2) >= size) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			return decode(uri, options);
		} catch (IOException e) {
			return null;
		}
	}

	private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
		// A fresh stream is opened for each decode, because the bounds pass has already consumed
		// the first one.
		InputStream in = resolver.openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}
}
