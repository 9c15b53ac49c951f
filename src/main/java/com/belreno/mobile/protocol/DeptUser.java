/*
 * Immutable message pairing a department id with a user name, flagged by bits 0x1 and 0x2. a()
 * writes the set ones as fields 1 and 2, and j() follows the same bits and order.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class DeptUser extends com.google.a.dc implements com.google.a.ee {
	DeptUser(DeptUserBuilder builder) {
		super(builder);
	}

	private DeptUser() {
	}

	/**
	 * Built by the private constructor with bits 0, so a() writes neither field for it.
	 */
	private static final DeptUser defaultInstance = new DeptUser();

	public static DeptUser getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	int deptId = 0;
	/**
	 * Holds either a String or an f; getUserName returns the String directly and otherwise calls
	 * c() on the f.
	 */
	Object userName = "";

	public int getDeptId() {
		return deptId;
	}

	public String getUserName() {
		return userName instanceof String ? (String) userName : ((com.google.a.f) userName).c();
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.c(1, deptId);
		// j() passes the name through s() the same way for field 2.
		if ((bits & 0x2) != 0)
			o.a(2, s(userName));
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(1, deptId);
		if ((bits & 0x2) != 0)
			n += com.google.a.h.c(2, s(userName));
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable79;
	}

	public static DeptUserBuilder newBuilder() {
		return DeptUserBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new DeptUserBuilder(parent);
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
