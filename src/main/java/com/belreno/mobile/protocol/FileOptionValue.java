/*
 * Two-value switch used by FileOptionFactory and FileOption; a() maps OFF to 0 and ON to 1.
 */
package com.belreno.mobile.protocol;

/**
 * FileOptionFactory's Switch (absent from the first commit; callers use ON and OFF). Numbers are guesses.
 */
public enum FileOptionValue implements com.google.a.ef {
	OFF(0),
	ON(1),
	;

	private final int number;

	private FileOptionValue(int number) {
		this.number = number;
	}

	@Override
	public final int a() {
		return number;
	}

	/**
	 * Indexes values() by the number, which matches because each number equals its ordinal: 1
	 * gives ON, while 2 or -1 give null.
	 */
	public static FileOptionValue forNumber(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
