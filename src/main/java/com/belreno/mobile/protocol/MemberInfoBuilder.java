/*
 * Builds MemberInfo from an unsigned id (bit 0x1), a name (bit 0x2) and a title (bit 0x4). Values
 * are read in a() or merged from another MemberInfo, then copied with the mask into bitField0_.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MemberInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MemberInfoBuilder extends com.google.a.dd<MemberInfo, MemberInfoBuilder> {
	private int bits;
	private int id_ = 0;
	private Object name_ = "";
	private Object title_ = "";

	MemberInfoBuilder(com.google.a.dg parent) {
	}

	public static MemberInfoBuilder create() {
		return new MemberInfoBuilder(null);
	}

	@Override
	public MemberInfo buildPartial() {
		MemberInfo r = new MemberInfo(this);
		r.id_ = id_;
		r.name_ = name_;
		r.title_ = title_;
		r.bitField0_ = bits;
		return r;
	}

	public MemberInfoBuilder mergeFrom(MemberInfo o) {
		// Fields are taken from o only where o.bitField0_ has the bit, and the masks are OR-ed, so
		// presence never drops.
		if ((o.bitField0_ & 0x1) != 0)
			id_ = o.id_;
		if ((o.bitField0_ & 0x2) != 0)
			name_ = o.name_;
		if ((o.bitField0_ & 0x4) != 0)
			title_ = o.title_;
		bits |= o.bitField0_;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 8 is field 1 as a varint; tags 18 and 26 are fields 2 and 3, length-delimited.
		case 8:
			id_ = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			name_ = s(in); bits |= 0x2;
			return true;
		case 26:
			title_ = s(in); bits |= 0x4;
			return true;
		default:
			return false;
		}
	}
}
