/*
 * Two-valued enum whose wire numbers, 0 for OFF and 1 for ON, equal their declaration positions.
 */
package com.belreno.mobile.protocol;

/**
 * FileSwitch's Switch (absent from the first commit; callers compare with ON). Numbers are guesses.
 */
public enum NoDisturbState implements com.google.a.ef {
	OFF(0),
	ON(1),
	;

	private final int number;

	private NoDisturbState(int number) {
		this.number = number;
	}

	@Override
	public final int a() {
		return number;
	}

	public static NoDisturbState forNumber(int value) {
		// Relies on that match: 1 gives values()[1], which is ON, and 2 or -1 gives null.
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
