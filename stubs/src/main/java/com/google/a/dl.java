// Stand-in for the renamed protobuf FieldAccessorTable: an inert holder (nothing reflects on it).
package com.google.a;

public class dl {
	/**
	 * Ignores every argument, where protobuf builds reflective field accessors from them.
	 */
	public dl(cd type, String[] names, Class<?> message, Class<?> builder) {
	}
}
