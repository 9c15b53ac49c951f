/*
 * Collects sender and groupId for a GroupInfoRequest, from tags 10 and 18 or from another request.
 * buildPartial() copies them with their presence bits. No setters exist, so values come only from
 * parsing or merging.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GroupInfoRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GroupInfoRequestBuilder extends com.google.a.dd<GroupInfoRequest, GroupInfoRequestBuilder> {
	private int bits;
	private Object sender = "";
	private Object groupId = "";

	GroupInfoRequestBuilder(com.google.a.dg parent) {
	}

	public static GroupInfoRequestBuilder create() {
		return new GroupInfoRequestBuilder(null);
	}

	@Override
	public GroupInfoRequest buildPartial() {
		GroupInfoRequest r = new GroupInfoRequest(this);
		r.sender = sender;
		r.groupId = groupId;
		r.bits = bits;
		return r;
	}

	public GroupInfoRequestBuilder mergeFrom(GroupInfoRequest o) {
		// A field replaces this builder's value only when o marks it, and bits are ORed, so
		// earlier marks stay.
		if ((o.bits & 0x1) != 0)
			sender = o.sender;
		if ((o.bits & 0x2) != 0)
			groupId = o.groupId;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			sender = s(in); bits |= 0x1;
			return true;
		case 18:
			groupId = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
