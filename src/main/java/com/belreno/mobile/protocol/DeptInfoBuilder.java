/*
 * Holds a DeptInfo's two ids with presence bits 0x1 and 0x2, filled by mergeFrom or by a(), and
 * copies values and mask into a new DeptInfo in buildPartial.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of DeptInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class DeptInfoBuilder extends com.google.a.dd<DeptInfo, DeptInfoBuilder> {
	private int bits;
	private int deptId = 0;
	private int parentDeptId = 0;

	DeptInfoBuilder(com.google.a.dg parent) {
	}

	public static DeptInfoBuilder create() {
		return new DeptInfoBuilder(null);
	}

	@Override
	public DeptInfo buildPartial() {
		DeptInfo r = new DeptInfo(this);
		r.deptId = deptId;
		r.parentDeptId = parentDeptId;
		r.bits = bits;
		return r;
	}

	public DeptInfoBuilder mergeFrom(DeptInfo o) {
		if ((o.bits & 0x1) != 0)
			deptId = o.deptId;
		if ((o.bits & 0x2) != 0)
			parentDeptId = o.parentDeptId;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 8 is field 1 and tag 16 is field 2, both varints; readUInt32 keeps the low 32 bits,
		// so 4294967295 on the wire is stored as -1.
		case 8:
			deptId = in.readUInt32(); bits |= 0x1;
			return true;
		case 16:
			parentDeptId = in.readUInt32(); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
