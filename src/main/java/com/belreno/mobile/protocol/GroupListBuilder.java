/*
 * Collects a name and MemberInfo entries for GroupList from tags 10 and 18 or from another
 * GroupList. buildPartial() copies the name, an unmodifiable copy of the list, and the bits into
 * bitField0_.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GroupList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GroupListBuilder extends com.google.a.dd<GroupList, GroupListBuilder> {
	private int bits;
	private Object name_ = "";
	private java.util.List<MemberInfo> items_ = new java.util.ArrayList<MemberInfo>();

	GroupListBuilder(com.google.a.dg parent) {
	}

	public static GroupListBuilder create() {
		return new GroupListBuilder(null);
	}

	@Override
	public GroupList buildPartial() {
		GroupList r = new GroupList(this);
		r.name_ = name_;
		r.items_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<MemberInfo>(items_));
		r.bitField0_ = bits;
		return r;
	}

	public GroupListBuilder mergeFrom(GroupList o) {
		if ((o.bitField0_ & 0x1) != 0)
			name_ = o.name_;
		// List entries are always appended; only the name depends on o's bit 0x1.
		items_.addAll(o.items_);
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
			// Each tag-18 occurrence parses one MemberInfo through a fresh MemberInfoBuilder.
			items_.add(m(in, new MemberInfoBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
