/*
 * Builds MemberList from a name string (field 1, bit 0x1) and a repeated list of ConfigItem
 * members (field 2, no bit). buildPartial() hands over the name, an unmodifiable snapshot of the
 * members, and the mask.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MemberList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MemberListBuilder extends com.google.a.dd<MemberList, MemberListBuilder> {
	private int bits;
	private Object name_ = "";
	private java.util.List<ConfigItem> members_ = new java.util.ArrayList<ConfigItem>();

	MemberListBuilder(com.google.a.dg parent) {
	}

	public static MemberListBuilder create() {
		return new MemberListBuilder(null);
	}

	@Override
	public MemberList buildPartial() {
		MemberList r = new MemberList(this);
		r.name_ = name_;
		r.members_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<ConfigItem>(members_));
		r.bitField0_ = bits;
		return r;
	}

	public MemberListBuilder mergeFrom(MemberList o) {
		if ((o.bitField0_ & 0x1) != 0)
			name_ = o.name_;
		// Members are appended no matter what o's mask holds, so the list grows with each merge.
		members_.addAll(o.members_);
		bits |= o.bitField0_;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			name_ = s(in); bits |= 0x1;
			return true;
		case 18:
			// Tag 18 is field 2, length-delimited; each occurrence builds one ConfigItem through a
			// fresh ConfigItemBuilder and appends it.
			members_.add(m(in, new ConfigItemBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
