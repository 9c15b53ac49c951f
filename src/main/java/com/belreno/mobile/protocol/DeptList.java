/*
 * Immutable message with a list of DeptInfo entries and a version, where only version has a
 * presence bit. i() holds only if every entry's i() holds, a() writes each entry as field 1
 * followed by version as field 2, and j() sums over the same entries and bit, so the three loops
 * stay aligned. Lists arrive from DeptListBuilder as unmodifiable copies.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class DeptList extends com.google.a.dc implements com.google.a.ee {
	DeptList(DeptListBuilder builder) {
		super(builder);
	}

	private DeptList() {
	}

	private static final DeptList defaultInstance = new DeptList();

	public static DeptList getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	/**
	 * Starts as the shared empty list, so the default instance reports no entries rather than
	 * null.
	 */
	java.util.List<DeptInfo> deptList = java.util.Collections.<DeptInfo>emptyList();
	int version = 0;

	public java.util.List<DeptInfo> getDeptListList() {
		return deptList;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Called by DeptStructHandler before the version is stored. A parsed message is already complete and
	 * immutable, so there is nothing to change.
	 */
	public void normalize() {
	}

	@Override
	public final boolean i() {
		// An empty list passes, since the loop never runs.
		for (DeptInfo e : deptList)
			if (!e.i())
				return false;
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		// Entries are written in list order, one field-1 entry each, before the version.
		for (DeptInfo e : deptList)
			o.b(1, e);
		if ((bits & 0x1) != 0)
			o.c(2, version);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		for (DeptInfo e : deptList)
			n += com.google.a.h.e(1, e);
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(2, version);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable65;
	}

	public static DeptListBuilder newBuilder() {
		return DeptListBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new DeptListBuilder(parent);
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
