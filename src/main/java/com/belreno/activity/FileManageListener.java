/*
 * Progress listener for the file manager screen. onProgress receives a value and does nothing with
 * it.
 */
package com.belreno.activity;

import com.belreno.file.transfer.ProgressListener;

class FileManageListener implements ProgressListener
{
    final FileManageMainActivity activity;
    
    FileManageListener(FileManageMainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onProgress(int progress)
    {
    }
    
}
