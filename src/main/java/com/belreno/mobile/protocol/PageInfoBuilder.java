/*
 * Builds a PageInfo from four ints with presence bits 0x1 to 0x8 plus two repeated lists, ids and
 * files. Having no setters, it is filled only from a protobuf stream or by mergeFrom().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of PageInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class PageInfoBuilder extends com.google.a.dd<PageInfo, PageInfoBuilder> {
	private int bits;
	private int page = 0;
	private int pageSize = 0;
	private int count = 0;
	private int limit = 0;
	private java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
	private java.util.List<com.google.a.f> files = new java.util.ArrayList<com.google.a.f>();

	PageInfoBuilder(com.google.a.dg parent) {
	}

	public static PageInfoBuilder create() {
		return new PageInfoBuilder(null);
	}

	@Override
	public PageInfo buildPartial() {
		PageInfo r = new PageInfo(this);
		r.page = page;
		r.pageSize = pageSize;
		r.count = count;
		r.limit = limit;
		// Each list is copied and wrapped as unmodifiable, so appends made after the build do not
		// reach the message.
		r.ids = java.util.Collections.unmodifiableList(new java.util.ArrayList<Integer>(ids));
		r.files = java.util.Collections.unmodifiableList(new java.util.ArrayList<com.google.a.f>(files));
		r.bits = bits;
		return r;
	}

	public PageInfoBuilder mergeFrom(PageInfo o) {
		if ((o.bits & 0x1) != 0)
			page = o.page;
		if ((o.bits & 0x2) != 0)
			pageSize = o.pageSize;
		if ((o.bits & 0x4) != 0)
			count = o.count;
		if ((o.bits & 0x8) != 0)
			limit = o.limit;
		// Lists are appended to, so merging the same PageInfo twice doubles their entries.
		ids.addAll(o.ids);
		files.addAll(o.files);
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			page = in.readUInt32(); bits |= 0x1;
			return true;
		case 16:
			pageSize = in.readUInt32(); bits |= 0x2;
			return true;
		case 24:
			count = in.readUInt32(); bits |= 0x4;
			return true;
		case 32:
			limit = in.readUInt32(); bits |= 0x8;
			return true;
		// Tag 40 is field 5 as a varint, and each occurrence adds one signed int to ids; tag 50 is
		// field 6, length-delimited, and adds the s(in) result to files.
		case 40:
			ids.add(in.readInt32());
			return true;
		case 50:
			files.add(s(in));
			return true;
		default:
			return false;
		}
	}
}
