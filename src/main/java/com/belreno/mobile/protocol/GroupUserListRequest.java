/*
 * Request pairing a receiver string with a list of GroupUserList messages, built by
 * GroupUserListRequestBuilder. The receiver counts only when bit 0x1 is set, while every nested
 * GroupUserList is written and sized as field 2. i() walks the list and fails as soon as one
 * entry's i() is false.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class GroupUserListRequest extends com.google.a.dc implements com.google.a.ee {
	GroupUserListRequest(GroupUserListRequestBuilder builder) {
		super(builder);
	}

	private GroupUserListRequest() {
	}

	private static final GroupUserListRequest defaultInstance = new GroupUserListRequest();

	public static GroupUserListRequest getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	/**
	 * Either a String or a com.google.a.f; getReceiver() returns the String as is and otherwise
	 * calls c().
	 */
	Object receiver = "";
	/**
	 * Empty until the builder sets an unmodifiable copy, so callers can't add to it through
	 * getGroupUserListList().
	 */
	java.util.List<GroupUserList> groupUserList = java.util.Collections.<GroupUserList>emptyList();

	public String getReceiver() {
		return receiver instanceof String ? (String) receiver : ((com.google.a.f) receiver).c();
	}

	public java.util.List<GroupUserList> getGroupUserListList() {
		return groupUserList;
	}

	@Override
	public final boolean i() {
		for (GroupUserList e : groupUserList)
			if (!e.i())
				return false;
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(receiver));
		for (GroupUserList e : groupUserList)
			o.b(2, e);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(receiver));
		// An empty list adds nothing here, leaving only the receiver term, if set, plus c_().j().
		for (GroupUserList e : groupUserList)
			n += com.google.a.h.e(2, e);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable132;
	}

	public static GroupUserListRequestBuilder newBuilder() {
		return GroupUserListRequestBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new GroupUserListRequestBuilder(parent);
	}

	@Override
	public com.google.a.ea n() {
		return newBuilder();
	}

	@Override
	public com.google.a.ec o() {
		return newBuilder().mergeFrom(this);
	}

	@Override
	public com.google.a.ec p() {
		return newBuilder();
	}

	@Override
	public com.google.a.eb q() {
		return defaultInstance;
	}

	@Override
	public com.google.a.dz r() {
		return defaultInstance;
	}
}
