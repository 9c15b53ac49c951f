/*
 * Callback for a ListDialog; it receives the text of the tapped row.
 */
package com.belreno.utils;

public interface ItemSelectListener {
	public void onItemSelected(String tag);
}
