// Stand-in for the renamed protobuf GeneratedMessage: holds the unknown fields, serializes through writeTo a(h).
package com.google.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

public abstract class dc implements dz {
	final eg u;

	protected dc() {
		u = new eg(UnknownFieldSet.getDefaultInstance());
	}

	protected dc(dd<?, ?> b) {
		u = new eg(b.u.build());
	}

	protected abstract dl b_();

	protected abstract ea b(dg parent);

	public eg c_() {
		return u;
	}

	/** A String field's value (String or bytes) as bytes. */
	protected static f s(Object v) {
		return v instanceof f ? (f) v : f.a((String) v);
	}

	public byte[] toByteArray() {
		byte[] r = new byte[j()];
		CodedOutputStream o = CodedOutputStream.newInstance(r);
		try {
			a(new h(o));
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		o.checkNoSpaceLeft();
		return r;
	}

	public final byte[] bL() {
		return toByteArray();
	}
}
