/*
 * Gathers a receiver and nested GroupUserList messages for a GroupUserListRequest, from tags 10
 * and 18 or from another request. buildPartial() copies them and bit 0x1 into the message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GroupUserListRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GroupUserListRequestBuilder extends com.google.a.dd<GroupUserListRequest, GroupUserListRequestBuilder> {
	private int bits;
	private Object receiver = "";
	private java.util.List<GroupUserList> groupUserList = new java.util.ArrayList<GroupUserList>();

	GroupUserListRequestBuilder(com.google.a.dg parent) {
	}

	public static GroupUserListRequestBuilder create() {
		return new GroupUserListRequestBuilder(null);
	}

	@Override
	public GroupUserListRequest buildPartial() {
		GroupUserListRequest r = new GroupUserListRequest(this);
		r.receiver = receiver;
		// Copies the list first, so GroupUserList entries parsed or merged afterwards don't reach
		// the returned request.
		r.groupUserList = java.util.Collections.unmodifiableList(new java.util.ArrayList<GroupUserList>(groupUserList));
		r.bits = bits;
		return r;
	}

	public GroupUserListRequestBuilder mergeFrom(GroupUserListRequest o) {
		if ((o.bits & 0x1) != 0)
			receiver = o.receiver;
		groupUserList.addAll(o.groupUserList);
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			receiver = s(in); bits |= 0x1;
			return true;
		case 18:
			// Tag 18 is field 2, length-delimited, (2 << 3) | 2; each occurrence is parsed by its
			// own GroupUserListBuilder and appended.
			groupUserList.add(m(in, new GroupUserListBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
