// Stand-in for the renamed protobuf Internal: UTF-8 check.
package com.google.a;

public final class dt {
	public static boolean a(f v) {
		return v.s.isValidUtf8();
	}
}
