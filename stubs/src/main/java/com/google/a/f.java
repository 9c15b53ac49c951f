// Stand-in for the renamed protobuf ByteString: wraps com.google.protobuf.ByteString.
package com.google.a;

import com.google.protobuf.ByteString;

public final class f {
	public static final f a = new f(ByteString.EMPTY);
	final ByteString s;

	public f(ByteString s) {
		this.s = s;
	}

	public static f a(String v) {
		return new f(ByteString.copyFromUtf8(v));
	}

	public static f a(byte[] v) {
		return new f(ByteString.copyFrom(v));
	}

	public String c() {
		return s.toStringUtf8();
	}

	public byte[] b() {
		return s.toByteArray();
	}

	public byte[] toByteArray() {
		return b();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof f && s.equals(((f) o).s);
	}

	@Override
	public int hashCode() {
		return s.hashCode();
	}
}
