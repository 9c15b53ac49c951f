/*
 * Accumulates DeptUser entries and a version for a DeptUserList, with each tag 10 parsed into a
 * fresh DeptUserBuilder and appended, and tag 16 read as the version.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of DeptUserList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class DeptUserListBuilder extends com.google.a.dd<DeptUserList, DeptUserListBuilder> {
	private int bits;
	private java.util.List<DeptUser> deptUserList = new java.util.ArrayList<DeptUser>();
	private int version = 0;

	DeptUserListBuilder(com.google.a.dg parent) {
	}

	public static DeptUserListBuilder create() {
		return new DeptUserListBuilder(null);
	}

	@Override
	public DeptUserList buildPartial() {
		DeptUserList r = new DeptUserList(this);
		// Copying into a new unmodifiable list keeps later additions to this builder out of
		// messages already built.
		r.deptUserList = java.util.Collections.unmodifiableList(new java.util.ArrayList<DeptUser>(deptUserList));
		r.version = version;
		r.bits = bits;
		return r;
	}

	public DeptUserListBuilder mergeFrom(DeptUserList o) {
		// Entries append in order, so merging repeats any already present; version is replaced
		// only if o has bit 0x1.
		deptUserList.addAll(o.deptUserList);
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
			deptUserList.add(m(in, new DeptUserBuilder(null)));
			return true;
		case 16:
			version = in.readUInt32(); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
