/*
 * Maps MALE to 0 and FEMALE to 1, both through a() and through forNumber().
 */
package com.belreno.mobile.protocol;

/**
 * UserDetail's Gender field (absent from the first commit; callers read ordinal()). Numbers are guesses.
 */
public enum Gender implements com.google.a.ef {
	MALE(0),
	FEMALE(1),
	;

	private final int number;

	private Gender(int number) {
		this.number = number;
	}

	@Override
	public final int a() {
		return number;
	}

	public static Gender forNumber(int value) {
		// Numbers equal ordinals, so indexing values() works; 2 or a negative number returns null.
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
