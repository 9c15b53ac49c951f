// Stand-in for the renamed protobuf UnknownFieldSet as messages see it: wraps com.google.protobuf.UnknownFieldSet.
package com.google.a;

import com.google.protobuf.UnknownFieldSet;

public final class eg {
	final UnknownFieldSet u;

	eg(UnknownFieldSet u) {
		this.u = u;
	}

	public void a(h o) throws java.io.IOException {
		u.writeTo(o.o);
	}

	public int j() {
		return u.getSerializedSize();
	}
}
