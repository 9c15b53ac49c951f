/*
 * Callback interface that receives the searched keyword and its results as a map from category key
 * to matching items.
 */
package com.belreno.activity.main_frame;

import com.belreno.model.store.Flaggable;

import java.util.HashMap;
import java.util.List;

/** Receives the global search results, grouped by category, for a keyword. */
public interface ResultCallback {
	void onResult(String keyword, HashMap<String, List<Flaggable>> result);
}
