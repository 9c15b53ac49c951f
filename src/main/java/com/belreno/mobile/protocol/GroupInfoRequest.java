/*
 * Request carrying two strings, sender and groupId, built by GroupInfoRequestBuilder. Each string
 * is written as field 1 or 2 only when its presence bit, 0x1 or 0x2, is set. j() sums sizes under
 * the same tests before adding c_().j(), while the getters still return the stored value or the
 * empty default.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class GroupInfoRequest extends com.google.a.dc implements com.google.a.ee {
	GroupInfoRequest(GroupInfoRequestBuilder builder) {
		super(builder);
	}

	private GroupInfoRequest() {
	}

	private static final GroupInfoRequest defaultInstance = new GroupInfoRequest();

	public static GroupInfoRequest getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	/**
	 * Both string fields hold either a String or a com.google.a.f; the getters return a String
	 * directly and otherwise call c().
	 */
	Object sender = "";
	Object groupId = "";

	public String getSender() {
		return sender instanceof String ? (String) sender : ((com.google.a.f) sender).c();
	}

	public String getGroupId() {
		return groupId instanceof String ? (String) groupId : ((com.google.a.f) groupId).c();
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(sender));
		if ((bits & 0x2) != 0)
			o.a(2, s(groupId));
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		// Example: with bits 0x2, only the groupId term is added, followed by the c_() size.
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(sender));
		if ((bits & 0x2) != 0)
			n += com.google.a.h.c(2, s(groupId));
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable130;
	}

	public static GroupInfoRequestBuilder newBuilder() {
		return GroupInfoRequestBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new GroupInfoRequestBuilder(parent);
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
