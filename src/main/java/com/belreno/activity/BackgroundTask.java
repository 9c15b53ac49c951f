/*
 * Runs a subclass's doWork on AsyncTask's background thread and then its onDone on the UI thread;
 * start is the only entry point and, like execute, may be called only once per instance.
 */
package com.belreno.activity;

import android.os.AsyncTask;

/**
 * 异步任务处理器
 * <p/>
 * 封装了AsyncTask后台执行，方便使用
 */
public abstract class BackgroundTask extends AsyncTask<Void, Void, Void> {

    public final void start() {
        execute((Void) null);
    }

    @Override
    protected final Void doInBackground(Void... params) {
        doWork();
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        onDone();
    }

    /**
     * 后台任务处理方法
     */
    protected abstract void doWork();

    /**
     * 完成后处理的事务
     */
    protected abstract void onDone();


}
