/*
 * Collects strings for a StringList. Each tag 10 (field 1, length-delimited) read in a() is
 * decoded as UTF-8 and appended to values, mergeFrom appends another list's values, and
 * buildPartial gives the StringList a new com.google.a.dx built from values. No presence mask
 * exists; an empty list means nothing was read.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of StringList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class StringListBuilder extends com.google.a.dd<StringList, StringListBuilder> {
	private com.google.a.dy values = new com.google.a.dx();

	StringListBuilder(com.google.a.dg parent) {
	}

	public static StringListBuilder create() {
		return new StringListBuilder(null);
	}

	@Override
	public StringList buildPartial() {
		StringList r = new StringList(this);
		r.values = new com.google.a.dx(values);
		return r;
	}

	public StringListBuilder mergeFrom(StringList o) {
		// Appends, so duplicates are kept.
		values.addAll(o.values);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			values.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
