/*
 * Builds a NameList that holds only a list of strings, with no presence bits: setValues() replaces
 * the list, mergeFrom() appends another list's entries, and a() appends one UTF-8 string for each
 * tag 10.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of NameList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class NameListBuilder extends com.google.a.dd<NameList, NameListBuilder> {
	private com.google.a.dy values = new com.google.a.dx();

	NameListBuilder(com.google.a.dg parent) {
	}

	public static NameListBuilder create() {
		return new NameListBuilder(null);
	}

	public NameListBuilder setValues(java.util.List<String> v) {
		values.clear();
		values.addAll(v);
		return this;
	}

	@Override
	public NameList buildPartial() {
		NameList r = new NameList(this);
		// The message gets a new com.google.a.dx built from values, not the builder's own list
		// object.
		r.values = new com.google.a.dx(values);
		return r;
	}

	public NameListBuilder mergeFrom(NameList o) {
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
