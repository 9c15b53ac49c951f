/*
 * Builder for GuidListReply that gathers strings from the wire in a() or from another reply in
 * mergeFrom, then puts them into a new com.google.a.dx in buildPartial().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GuidListReply (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GuidListReplyBuilder extends com.google.a.dd<GuidListReply, GuidListReplyBuilder> {
	private com.google.a.dy guidList = new com.google.a.dx();

	GuidListReplyBuilder(com.google.a.dg parent) {
	}

	public static GuidListReplyBuilder create() {
		return new GuidListReplyBuilder(null);
	}

	@Override
	public GuidListReply buildPartial() {
		GuidListReply r = new GuidListReply(this);
		r.guidList = new com.google.a.dx(guidList);
		return r;
	}

	public GuidListReplyBuilder mergeFrom(GuidListReply o) {
		// Appends o's entries after the current ones, so repeated merges keep growing the list.
		guidList.addAll(o.guidList);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1, length-delimited (1 << 3 | 2); the bytes are turned into a string as
		// UTF-8.
		case 10:
			guidList.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
