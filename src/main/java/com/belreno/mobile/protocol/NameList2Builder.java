/*
 * Builds a NameList2 from a name, a list of strings and an int version, taken from setters or from
 * a protobuf stream. Only name (0x1) and version (0x2) have presence bits, and the string list is
 * tracked by its contents alone.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of NameList2 (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class NameList2Builder extends com.google.a.dd<NameList2, NameList2Builder> {
	private int bits;
	private Object name = "";
	private com.google.a.dy items = new com.google.a.dx();
	private int version = 0;

	NameList2Builder(com.google.a.dg parent) {
	}

	public static NameList2Builder create() {
		return new NameList2Builder(null);
	}

	public NameList2Builder setName(String v) {
		name = v;
		bits |= 0x1;
		return this;
	}

	public NameList2Builder setItems(java.util.List<String> v) {
		// Clearing first makes setItems replace the list rather than add to it.
		items.clear();
		items.addAll(v);
		return this;
	}

	public NameList2Builder setVersion(int v) {
		version = v;
		bits |= 0x2;
		return this;
	}

	@Override
	public NameList2 buildPartial() {
		NameList2 r = new NameList2(this);
		r.name = name;
		r.items = new com.google.a.dx(items);
		r.version = version;
		r.bits = bits;
		return r;
	}

	public NameList2Builder mergeFrom(NameList2 o) {
		if ((o.bits & 0x1) != 0)
			name = o.name;
		items.addAll(o.items);
		if ((o.bits & 0x2) != 0)
			version = o.version;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			name = s(in); bits |= 0x1;
			return true;
		case 18:
			// Each tag 18 (field 2, length-delimited) adds one string, decoded as UTF-8 from the
			// raw bytes.
			items.add(in.readBytes().toStringUtf8());
			return true;
		case 24:
			// Tag 24 is field 3 as a varint, read as a signed int32.
			version = in.readInt32(); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
