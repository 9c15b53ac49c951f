/*
 * Collects the strings for GuidListMessage, either from tagged wire input in a() or by appending
 * another message's list, and gives buildPartial() a fresh com.google.a.dx built from them.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GuidListMessage (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GuidListMessageBuilder extends com.google.a.dd<GuidListMessage, GuidListMessageBuilder> {
	private com.google.a.dy guidList = new com.google.a.dx();

	GuidListMessageBuilder(com.google.a.dg parent) {
	}

	public static GuidListMessageBuilder create() {
		return new GuidListMessageBuilder(null);
	}

	@Override
	public GuidListMessage buildPartial() {
		GuidListMessage r = new GuidListMessage(this);
		r.guidList = new com.google.a.dx(guidList);
		return r;
	}

	public GuidListMessageBuilder mergeFrom(GuidListMessage o) {
		// Appends rather than replaces, so merging the same message twice leaves each of its
		// entries in the list twice.
		guidList.addAll(o.guidList);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the length-delimited form; each
		// occurrence appends one string decoded as UTF-8.
		case 10:
			guidList.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
