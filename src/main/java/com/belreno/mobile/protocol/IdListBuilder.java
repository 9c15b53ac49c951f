/*
 * Accumulates a repeated list of unsigned 32-bit numbers for IdList and freezes a snapshot of it
 * at build time.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of IdList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class IdListBuilder extends com.google.a.dd<IdList, IdListBuilder> {
	private java.util.List<Integer> numbers = new java.util.ArrayList<Integer>();

	IdListBuilder(com.google.a.dg parent) {
	}

	public static IdListBuilder newBuilder() {
		return new IdListBuilder(null);
	}

	@Override
	public IdList buildPartial() {
		IdList r = new IdList(this);
		// Copying into a new ArrayList and wrapping it unmodifiable means numbers added to this
		// builder afterwards never reach an IdList already built.
		r.numbers = java.util.Collections.unmodifiableList(new java.util.ArrayList<Integer>(numbers));
		return r;
	}

	public IdListBuilder mergeFrom(IdList o) {
		numbers.addAll(o.numbers);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 8 is field 1, wire type 0 (varint); readUInt32 returns the raw 32 bits as an int, so
		// values above 2^31 - 1 come out negative.
		case 8:
			numbers.add(in.readUInt32());
			return true;
		default:
			return false;
		}
	}
}
