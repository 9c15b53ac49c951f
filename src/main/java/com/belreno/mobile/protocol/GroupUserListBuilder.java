/*
 * Collects a groupId and user strings for GroupUserList, from tags 10 and 18 or from another
 * GroupUserList. buildPartial() copies them, with bit 0x1, into the message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GroupUserList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GroupUserListBuilder extends com.google.a.dd<GroupUserList, GroupUserListBuilder> {
	private int bits;
	private Object groupId = "";
	private com.google.a.dy userList = new com.google.a.dx();

	GroupUserListBuilder(com.google.a.dg parent) {
	}

	public static GroupUserListBuilder create() {
		return new GroupUserListBuilder(null);
	}

	@Override
	public GroupUserList buildPartial() {
		GroupUserList r = new GroupUserList(this);
		r.groupId = groupId;
		// The message gets a new com.google.a.dx made from userList rather than userList itself.
		r.userList = new com.google.a.dx(userList);
		r.bits = bits;
		return r;
	}

	public GroupUserListBuilder mergeFrom(GroupUserList o) {
		if ((o.bits & 0x1) != 0)
			groupId = o.groupId;
		userList.addAll(o.userList);
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			groupId = s(in); bits |= 0x1;
			return true;
		case 18:
			// Tag 18 is field 2, length-delimited; each occurrence adds one string decoded as
			// UTF-8, in arrival order.
			userList.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
