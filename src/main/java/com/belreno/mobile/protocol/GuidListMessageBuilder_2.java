/*
 * Accumulates the repeated strings of GuidListMessage_2 and hands them to buildPartial(). They
 * arrive either from tagged input through a() or from another message through mergeFrom.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GuidListMessage_2 (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GuidListMessageBuilder_2 extends com.google.a.dd<GuidListMessage_2, GuidListMessageBuilder_2> {
	private com.google.a.dy guidList = new com.google.a.dx();

	GuidListMessageBuilder_2(com.google.a.dg parent) {
	}

	public static GuidListMessageBuilder_2 create() {
		return new GuidListMessageBuilder_2(null);
	}

	@Override
	public GuidListMessage_2 buildPartial() {
		GuidListMessage_2 r = new GuidListMessage_2(this);
		r.guidList = new com.google.a.dx(guidList);
		return r;
	}

	public GuidListMessageBuilder_2 mergeFrom(GuidListMessage_2 o) {
		// The incoming list is added after the entries already present; nothing is replaced or
		// deduplicated.
		guidList.addAll(o.guidList);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 decodes as field 1 (10 >> 3) with wire type 2 (10 & 7), matching the
		// length-delimited field 1 that GuidListMessage_2.a(h) writes.
		case 10:
			guidList.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
