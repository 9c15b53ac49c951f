/*
 * Builder that holds one string field, name, with bit 0x1 of bits marking it as set.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of Alias (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class AliasBuilder extends com.google.a.dd<Alias, AliasBuilder> {
	private int bits;
	private Object name = "";

	AliasBuilder(com.google.a.dg parent) {
	}

	public static AliasBuilder create() {
		return new AliasBuilder(null);
	}

	@Override
	public Alias buildPartial() {
		Alias r = new Alias(this);
		r.name = name;
		r.bits = bits;
		return r;
	}

	public AliasBuilder mergeFrom(Alias o) {
		// A name replaces this one only when it is set in the source; the source's presence bits
		// are ORed in.
		if ((o.bits & 0x1) != 0)
			name = o.name;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1 with wire type 2 (length-delimited), since a protobuf tag is field <<
		// 3 | wire type; any other tag returns false.
		case 10:
			name = s(in); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
