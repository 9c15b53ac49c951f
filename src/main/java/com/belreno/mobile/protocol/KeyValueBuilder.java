/*
 * Builds KeyValue from two optional strings and records which were set in bits: 0x1 for name and
 * 0x2 for value. buildPartial() passes both values and the bits.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of KeyValue (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class KeyValueBuilder extends com.google.a.dd<KeyValue, KeyValueBuilder> {
	private int bits;
	private Object name = "";
	private Object value = "";

	KeyValueBuilder(com.google.a.dg parent) {
	}

	public static KeyValueBuilder create() {
		return new KeyValueBuilder(null);
	}

	@Override
	public KeyValue buildPartial() {
		KeyValue r = new KeyValue(this);
		r.name = name;
		r.value = value;
		r.bitField = bits;
		return r;
	}

	public KeyValueBuilder mergeFrom(KeyValue o) {
		// Only fields whose presence bit is set in o overwrite this builder. For example, bits 0x1
		// here with o.bitField 0x2 takes o.value, keeps name, and ends with bits 0x3.
		if ((o.bitField & 0x1) != 0)
			name = o.name;
		if ((o.bitField & 0x2) != 0)
			value = o.value;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tags 10 and 18 are fields 1 and 2, both with wire type 2 (length-delimited).
		case 10:
			name = s(in); bits |= 0x1;
			return true;
		case 18:
			value = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
