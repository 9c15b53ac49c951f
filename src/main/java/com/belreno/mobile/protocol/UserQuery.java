/*
 * Requests one user by userName, userId and reqId, three optional fields tracked by bits 0x1, 0x2
 * and 0x4. a() writes each set field under field numbers 1 to 3, and j() sums the same fields in
 * the same order. The getters return the stored value whether or not its bit is set. Values come
 * only from UserQueryBuilder.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class UserQuery extends com.google.a.dc implements com.google.a.ee {
	UserQuery(UserQueryBuilder builder) {
		super(builder);
	}

	private UserQuery() {
	}

	private static final UserQuery defaultInstance = new UserQuery();

	public static UserQuery getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * A field left at 0 or at the empty string is still written if its bit is set, and skipped if
	 * it is not.
	 */
	int bits;
	Object userName = "";
	int userId = 0;
	int reqId = 0;

	/**
	 * A String is returned directly; any other stored form is turned into the result through its
	 * c() without being cached.
	 */
	public String getUserName() {
		return userName instanceof String ? (String) userName : ((com.google.a.f) userName).c();
	}

	public int getUserId() {
		return userId;
	}

	public int getReqId() {
		return reqId;
	}

	@Override
	public final boolean i() {
		// No field is required and there are no nested messages, so every instance passes, the
		// default one included.
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(userName));
		if ((bits & 0x2) != 0)
			o.c(2, userId);
		if ((bits & 0x4) != 0)
			o.a(3, reqId);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(userName));
		if ((bits & 0x2) != 0)
			n += com.google.a.h.g(2, userId);
		if ((bits & 0x4) != 0)
			n += com.google.a.h.e(3, reqId);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable31;
	}

	public static UserQueryBuilder newBuilder() {
		return UserQueryBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new UserQueryBuilder(parent);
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
