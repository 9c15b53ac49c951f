/*
 * AsyncTask base that makes doInBackground and onPostExecute final and forwards them to
 * runInBackground and onTaskFinished, so subclasses override only those two hooks.
 */
package com.belreno.core.task.async;

import android.os.AsyncTask;

/**
 * AsyncTask whose subclasses work in runInBackground and take the result in onTaskFinished on
 * the UI thread; executeTask starts it.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	protected abstract Result runInBackground(Params... params);

	/**
	 * Empty by default; AsyncTask does not call onPostExecute for a cancelled task, so this hook
	 * is skipped then.
	 */
	protected void onTaskFinished(Result result) {
	}

	@SafeVarargs
	public final void executeTask(Params... params) {
		execute(params);
	}

	@Override
	protected final Result doInBackground(Params... params) {
		return runInBackground(params);
	}

	@Override
	protected final void onPostExecute(Result result) {
		onTaskFinished(result);
	}
}
