/*
 * Builds a map from MediaStore bucket id to an asset holding the bucket's display name and one
 * image path.
 */
package com.belreno.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import com.belreno.imagepicker.GalleryImageFragment.EmoaImageAsset;

import java.util.HashMap;

public class BucketLoader {

	public static HashMap<String, EmoaImageAsset> loadBuckets(Context context) {
		HashMap<String, EmoaImageAsset> buckets = new HashMap<String, EmoaImageAsset>();

		// The DISTINCT prefix is placed in the column list itself, so it becomes part of the
		// generated SELECT.
		String[] projection = {
			"DISTINCT " + Media.BUCKET_DISPLAY_NAME,
			Media.BUCKET_ID,
			Media.DATA
		};
		
		Cursor cur = context.getContentResolver()
				.query(Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		while (cur.moveToNext()) {
			String id = cur.getString(cur.getColumnIndex(Media.BUCKET_ID));
			String name = cur.getString(cur
					.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
			Uri file = Uri.parse(cur.getString(cur
					.getColumnIndex(Media.DATA)));
			EmoaImageAsset mediaBucket = new EmoaImageAsset(file);
			mediaBucket.setBucketName(name);
			// Rows of the same bucket overwrite each other, so the last row read supplies the
			// cover image.
			buckets.put(id, mediaBucket);
		} 		
		cur.close();
		return buckets;
	}
}
