/*
 * Builds Link from a name, a LinkType and an alias, with presence bits 0x1, 0x2 and 0x4 in field
 * order. Each field is filled by the matching tag in a() or taken from a merged Link only when its
 * bit is set there.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of Link (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class LinkBuilder extends com.google.a.dd<Link, LinkBuilder> {
	private int bits;
	private Object name = "";
	private LinkType type = LinkType.NORMAL;
	private Object alias = "";

	LinkBuilder(com.google.a.dg parent) {
	}

	public static LinkBuilder create() {
		return new LinkBuilder(null);
	}

	@Override
	public Link buildPartial() {
		Link r = new Link(this);
		r.name = name;
		r.type = type;
		r.alias = alias;
		r.bitField = bits;
		return r;
	}

	public LinkBuilder mergeFrom(Link o) {
		if ((o.bitField & 0x1) != 0)
			name = o.name;
		if ((o.bitField & 0x2) != 0)
			type = o.type;
		if ((o.bitField & 0x4) != 0)
			alias = o.alias;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			name = s(in); bits |= 0x1;
			return true;
		case 16: {
			int n = in.readEnum();
			LinkType v = LinkType.forNumber(n);
			// An unrecognised LinkType number leaves type at its previous value, NORMAL if never
			// set, and is handed to u(2, n) instead.
			if (v == null)
				u(2, n);
			else {
				type = v; bits |= 0x2;
			}
			return true;
		}
		// Tag 26 is field 3 (3 << 3 | 2 = 26), a length-delimited string.
		case 26:
			alias = s(in); bits |= 0x4;
			return true;
		default:
			return false;
		}
	}
}
