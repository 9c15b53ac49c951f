/*
 * Closes the picker once the group chat opener reports back; it sets no result and ignores the
 * value.
 */
package com.belreno.activity;

class FinishCallback implements ResultCallback
{
	final ConfirmClickListener listener;

	FinishCallback(ConfirmClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResult(String result)
	{
		listener.activity.finish();
	}
}
