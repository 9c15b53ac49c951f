/*
 * Handler for the file manager screen. A message whose what is 16 passes arg1 to
 * activity.updateProgress, and every other message is dropped.
 */
package com.belreno.activity;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler
{
    final FileManageMainActivity activity;
    
    MessageHandler(FileManageMainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
            case 16:
                activity.updateProgress(msg.arg1);
                break;
            
            default:
                break;
        }
    }
}
