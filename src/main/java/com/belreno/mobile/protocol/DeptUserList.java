/*
 * Immutable message with a list of DeptUser entries and a version, only version carrying a
 * presence bit. The list is exposed by getDeptsList; i() requires every entry's i() to hold, a()
 * writes each entry as field 1 then version as field 2, and j() repeats that walk.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class DeptUserList extends com.google.a.dc implements com.google.a.ee {
	DeptUserList(DeptUserListBuilder builder) {
		super(builder);
	}

	private DeptUserList() {
	}

	private static final DeptUserList defaultInstance = new DeptUserList();

	public static DeptUserList getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	/**
	 * The shared empty list keeps the default instance free of nulls.
	 */
	java.util.List<DeptUser> deptUserList = java.util.Collections.<DeptUser>emptyList();
	int version = 0;

	public java.util.List<DeptUser> getDeptsList() {
		return deptUserList;
	}

	public int getVersion() {
		return version;
	}

	@Override
	public final boolean i() {
		for (DeptUser e : deptUserList)
			if (!e.i())
				return false;
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		for (DeptUser e : deptUserList)
			o.b(1, e);
		// The version is written only when bit 0x1 is set, so a version explicitly set to 0 is
		// still written while an unset one is not.
		if ((bits & 0x1) != 0)
			o.c(2, version);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		for (DeptUser e : deptUserList)
			n += com.google.a.h.e(1, e);
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(2, version);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable77;
	}

	public static DeptUserListBuilder newBuilder() {
		return DeptUserListBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new DeptUserListBuilder(parent);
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
