/*
 * Base task holding a string result, empty unless a subclass calls setValue, which onDone hands to
 * the owning ChatOpener's complete.
 */
package com.belreno.activity;

abstract class CallbackTask extends BackgroundTask {
	private final ChatOpener owner;
	private String value = "";
	
	public CallbackTask(ChatOpener activity) {
		this.owner = activity;
	}

	@Override
	protected void onDone() {
		owner.complete(value);
	}
	
	public void setValue(String value) {
		this.value = value;
	}
}
