/*
 * Writes a 400 by 200 PNG into the app's cache directory and loads it through an ImageLoader built
 * with 100, with a disk cache named "thumbs" and fade-in off. While work is paused the view must
 * stay empty. After resuming, the decoded bitmap must appear. A second view must then get the
 * image without any looper idling.
 */
package com.belreno.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	@Test
	public void waitsWhilePausedThenShowsTheScaledImageAndCachesIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File file = new File(app.getCacheDir(), "p.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		ImageLoader loader = new ImageLoader(app, 100);
		loader.addImageCache(null, new ImageCacheConfig(app, "thumbs"));
		loader.setFadeIn(false);
		loader.setPauseWork(true);
		ImageView view = new ImageView(app);
		Uri uri = Uri.fromFile(file);
		loader.loadImage(uri, view);
		// 300 ms of polling while work is paused must not produce a drawable.
		assertFalse(settle(view, 300));
		loader.setPauseWork(false);
		assertTrue(settle(view, 5000));
		// The 400-pixel-wide source arrives 200 wide, so the loader scaled it down on decode.
		assertEquals(200, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

		ImageView second = new ImageView(app);
		loader.loadImage(uri, second);
		// No settle here: the drawable must already be set when loadImage returns, so the second
		// load is served without background work.
		assertTrue(second.getDrawable() instanceof BitmapDrawable);
	}

	private static boolean settle(ImageView view, long ms) throws InterruptedException {
		// Idles the main looper every 20 ms until a BitmapDrawable appears or ms real milliseconds
		// pass, and returns whether it appeared.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (view.getDrawable() instanceof BitmapDrawable) {
				return true;
			}
		}
		return false;
	}
}
