/*
 * Accumulates DeptInfo entries and a version for a DeptList; entries arrive one per tag 10 (field
 * 1, length-delimited), each parsed into a fresh DeptInfoBuilder, and the version from tag 16 as a
 * varint.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of DeptList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class DeptListBuilder extends com.google.a.dd<DeptList, DeptListBuilder> {
	private int bits;
	private java.util.List<DeptInfo> deptList = new java.util.ArrayList<DeptInfo>();
	private int version = 0;

	DeptListBuilder(com.google.a.dg parent) {
	}

	public static DeptListBuilder create() {
		return new DeptListBuilder(null);
	}

	@Override
	public DeptList buildPartial() {
		DeptList r = new DeptList(this);
		// The list is copied and wrapped as unmodifiable, so later additions to this builder never
		// show up in messages already built.
		r.deptList = java.util.Collections.unmodifiableList(new java.util.ArrayList<DeptInfo>(deptList));
		r.version = version;
		r.bits = bits;
		return r;
	}

	public DeptListBuilder mergeFrom(DeptList o) {
		// Entries append, so merging two lists concatenates them in order with duplicates kept.
		deptList.addAll(o.deptList);
		if ((o.bits & 0x1) != 0)
			version = o.version;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			deptList.add(m(in, new DeptInfoBuilder(null)));
			return true;
		case 16:
			version = in.readUInt32(); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
