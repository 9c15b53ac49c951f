/*
 * Callback through which a listener learns that a FileInfo changed.
 */
package com.belreno.service;

import com.belreno.utils.FileInfo;

public interface FileListener
{
	public void onFileUpdate(FileInfo file);
}
