/*
 * Handles taps on a file list row. It ignores taps in edit mode and records the tapped record on
 * the activity. A downloaded file then schedules DelayedMessageTask, while any other file shows
 * the file dialog with its name and detail.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Timer;

class FileItemClickListener implements AdapterView.OnItemClickListener
{
    final FileManageMainActivity activity;
    
    FileItemClickListener(FileManageMainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(activity.editMode.isEnabled())
        {
            return;
        }

        activity.currentRecord = activity.getRecords().get(position);// 当前点击对象
        if(activity.currentRecord.downloaded)
        { 
            // A delay of 0 runs the task as soon as the Timer's own thread reaches it, not on the
            // calling thread.
            Timer timer = new Timer();
            timer.schedule(new DelayedMessageTask(activity, position), 0);// 立刻执行
        }
        else
        { 
            activity.fileDialog.setName(activity.currentRecord.fileName);
            activity.fileDialog.setPath(activity.currentRecord.fileDetail);
            activity.fileDialog.show();
        }
    }
    
}
