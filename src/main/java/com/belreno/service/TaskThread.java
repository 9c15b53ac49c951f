/*
 * Lazily creates one HandlerThread named RTXMobileThread, with a Handler on its looper, which
 * BizTask uses to run work in order. quitThread stops the thread and clears the instance, so the
 * next getInstance builds a new one.
 */
package com.belreno.service;

import android.os.Handler;
import android.os.HandlerThread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskThread extends HandlerThread
{
    private static TaskThread instance = null;
    Handler handler;

    private static final Logger logger = LoggerFactory.getLogger("SERVI");
    
    public static TaskThread getInstance()
    {
        if (instance != null) {
            return instance;
        }
        // The second check under the class lock keeps two concurrent first callers from each
        // building a thread.
        synchronized (TaskThread.class) {
            if (instance != null) {
                return instance;
            }

            instance = new TaskThread();
        }
        return instance;
    }

    private TaskThread()
    {
    	super("RTXMobileThread");
    	
    	// The thread has to be started before getLooper, which waits until the looper exists.
    	this.start();
        handler = new Handler(this.getLooper());
    }

    public Handler getHandler()
    {
        return handler;
    }
    
    public synchronized void quitThread()
    {
    	this.quit();
    	// Joining from the task thread itself would wait on itself, so that case goes straight to
    	// clearing the instance; other callers wait at most 10 s.
    	if (instance.getId() != Thread.currentThread().getId())
    	{
    		try {
				logger.debug("waiting for RTXMobileThread to quit");
				instance.join(10000);
				logger.debug("RTXMobileThread quit");
			} catch (InterruptedException e) {
				logger.error("RTXMobileThread met InterruptedException", e);
			}
    	}
    	// a later getInstance starts a fresh thread, so tasks survive a stop and a later start
    	instance = null;
    }
    
    public static void runTask(BizTask task)
    {
    	if (task == null)
    	{
    		logger.error("task is null");
    		return;
    	}
    	
    	// run itself decides whether to execute now or to post the task to the thread.
    	task.run();
    }
}
