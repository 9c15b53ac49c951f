/*
 * Holds a single static API level check that the loader uses.
 */
package com.belreno.image.loader;

import android.os.Build;

/** API level checks for the loader. */
class SdkVersion {
	/** True from Honeycomb (API 11) on, where bitmaps live on the Java heap. */
	static boolean isNewApi() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
