/*
 * Builds a UserListResponse by appending UserDetail entries read from tag 10 (field 1, nested) and
 * reading reqId from tag 16 (field 2, varint), or by merging another response. buildPartial copies
 * the list, so the message and the builder never share it.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of UserListResponse (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class UserListResponseBuilder extends com.google.a.dd<UserListResponse, UserListResponseBuilder> {
	private int bits;
	private java.util.List<UserDetail> userList = new java.util.ArrayList<UserDetail>();
	private int reqId = 0;

	UserListResponseBuilder(com.google.a.dg parent) {
	}

	public static UserListResponseBuilder create() {
		return new UserListResponseBuilder(null);
	}

	@Override
	public UserListResponse buildPartial() {
		UserListResponse r = new UserListResponse(this);
		r.userList = java.util.Collections.unmodifiableList(new java.util.ArrayList<UserDetail>(userList));
		r.reqId = reqId;
		r.bits = bits;
		return r;
	}

	public UserListResponseBuilder mergeFrom(UserListResponse o) {
		// Entries are appended in o's order after any already held; reqId is replaced only when o
		// marks it set.
		userList.addAll(o.userList);
		if ((o.bits & 0x1) != 0)
			reqId = o.reqId;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			userList.add(m(in, new UserDetailBuilder(null)));
			return true;
		case 16:
			// Read as a signed int32 varint, then marked present with bit 0x1.
			reqId = in.readInt32(); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
