/*
 * Carries a list of UserDetail entries and an optional request id. Elements go out as field 1 in
 * list order, then reqId goes out as field 2 when bit 0x1 is set; j() follows the same order so
 * its total lines up with a(). Fields are filled by UserListResponseBuilder.buildPartial, and the
 * default instance holds an empty list and reqId 0.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class UserListResponse extends com.google.a.dc implements com.google.a.ee {
	UserListResponse(UserListResponseBuilder builder) {
		super(builder);
	}

	private UserListResponse() {
	}

	private static final UserListResponse defaultInstance = new UserListResponse();

	public static UserListResponse getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	java.util.List<UserDetail> userList = java.util.Collections.<UserDetail>emptyList();
	int reqId = 0;

	public java.util.List<UserDetail> getUserList() {
		return userList;
	}

	/**
	 * Derived from the list, not stored: a response built from three appended entries returns 3.
	 */
	public int getCount() {
		return userList.size();
	}

	/**
	 * Without bit 0x1, getRequestId still returns the default 0, so callers that must tell 0 from
	 * absent test this first.
	 */
	public boolean hasRequestId() {
		return (bits & 0x1) != 0;
	}

	public int getRequestId() {
		return reqId;
	}

	@Override
	public final boolean i() {
		// Only the nested UserDetail entries decide the result; an empty list yields true.
		for (UserDetail e : userList)
			if (!e.i())
				return false;
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		for (UserDetail e : userList)
			o.b(1, e);
		if ((bits & 0x1) != 0)
			o.a(2, reqId);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		for (UserDetail e : userList)
			n += com.google.a.h.e(1, e);
		if ((bits & 0x1) != 0)
			n += com.google.a.h.e(2, reqId);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable33;
	}

	public static UserListResponseBuilder newBuilder() {
		return UserListResponseBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new UserListResponseBuilder(parent);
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
