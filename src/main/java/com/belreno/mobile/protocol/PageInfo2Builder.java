/*
 * Builds a PageInfo2 from three ints, each with its own presence bit (0x1 page, 0x2 size, 0x4
 * total), taken from the setters, a protobuf stream or another PageInfo2.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of PageInfo2 (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class PageInfo2Builder extends com.google.a.dd<PageInfo2, PageInfo2Builder> {
	private int bits;
	private int page = 0;
	private int size = 0;
	private int total = 0;

	PageInfo2Builder(com.google.a.dg parent) {
	}

	public static PageInfo2Builder create() {
		return new PageInfo2Builder(null);
	}

	public PageInfo2Builder setRtxNumber(int v) {
		page = v;
		bits |= 0x1;
		return this;
	}

	public PageInfo2Builder setOrgVersion(int v) {
		size = v;
		bits |= 0x2;
		return this;
	}

	public PageInfo2Builder setOrgId(int v) {
		total = v;
		bits |= 0x4;
		return this;
	}

	@Override
	public PageInfo2 buildPartial() {
		PageInfo2 r = new PageInfo2(this);
		r.page = page;
		r.size = size;
		r.total = total;
		r.bitField = bits;
		return r;
	}

	public PageInfo2Builder mergeFrom(PageInfo2 o) {
		// Only fields marked present in o overwrite this builder's values.
		if ((o.bitField & 0x1) != 0)
			page = o.page;
		if ((o.bitField & 0x2) != 0)
			size = o.size;
		if ((o.bitField & 0x4) != 0)
			total = o.total;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tags 8, 16 and 24 are fields 1 to 3 as varints. readUInt32 returns a Java int, so an
		// unsigned value above 2147483647 is stored as a negative number: 3000000000 becomes
		// -1294967296.
		case 8:
			page = in.readUInt32(); bits |= 0x1;
			return true;
		case 16:
			size = in.readUInt32(); bits |= 0x2;
			return true;
		case 24:
			total = in.readUInt32(); bits |= 0x4;
			return true;
		default:
			return false;
		}
	}
}
