/*
 * Message holding a groupId string and a repeated list of user strings, built by
 * GroupUserListBuilder and nested in GroupUserListRequest. groupId is written and sized only when
 * bit 0x1 is set. Each list element is written and sized as field 2 in order, even when it is
 * empty.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class GroupUserList extends com.google.a.dc implements com.google.a.ee {
	GroupUserList(GroupUserListBuilder builder) {
		super(builder);
	}

	private GroupUserList() {
	}

	private static final GroupUserList defaultInstance = new GroupUserList();

	public static GroupUserList getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	Object groupId = "";
	/**
	 * Starts as com.google.a.dx.a; the builder swaps in a new com.google.a.dx made from its own
	 * list.
	 */
	com.google.a.dy userList = com.google.a.dx.a;

	public String getGroupId() {
		return groupId instanceof String ? (String) groupId : ((com.google.a.f) groupId).c();
	}

	public com.google.a.dy getUserListList() {
		return userList;
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(groupId));
		// Each element is passed through com.google.a.f.a() before use, so this loop and the one
		// in j() treat entries the same way.
		for (String e : userList)
			o.a(2, com.google.a.f.a(e));
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(groupId));
		for (String e : userList)
			n += com.google.a.h.c(2, com.google.a.f.a(e));
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable82;
	}

	public static GroupUserListBuilder newBuilder() {
		return GroupUserListBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new GroupUserListBuilder(parent);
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
