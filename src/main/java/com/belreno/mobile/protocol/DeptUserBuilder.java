/*
 * Holds a DeptUser's department id and user name with bits 0x1 and 0x2, filled by mergeFrom or by
 * a(), and copies both plus the mask into a new DeptUser in buildPartial.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of DeptUser (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class DeptUserBuilder extends com.google.a.dd<DeptUser, DeptUserBuilder> {
	private int bits;
	private int deptId = 0;
	private Object userName = "";

	DeptUserBuilder(com.google.a.dg parent) {
	}

	public static DeptUserBuilder create() {
		return new DeptUserBuilder(null);
	}

	@Override
	public DeptUser buildPartial() {
		DeptUser r = new DeptUser(this);
		r.deptId = deptId;
		r.userName = userName;
		r.bits = bits;
		return r;
	}

	public DeptUserBuilder mergeFrom(DeptUser o) {
		if ((o.bits & 0x1) != 0)
			deptId = o.deptId;
		if ((o.bits & 0x2) != 0)
			userName = o.userName;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited bytes; the name
		// keeps whatever s(in) returns, which DeptUser.getUserName later returns as a String.
		case 8:
			deptId = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			userName = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
