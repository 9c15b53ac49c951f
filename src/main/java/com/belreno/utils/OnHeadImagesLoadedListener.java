/*
 * Callback that receives the user-name-to-URL map after a head-image query succeeds.
 */
package com.belreno.utils;

import java.util.HashMap;

public interface OnHeadImagesLoadedListener {
	void onHeadImagesLoaded(HashMap<String, String> headImageUrls);
}
