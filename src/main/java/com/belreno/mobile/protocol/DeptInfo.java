/*
 * Immutable message holding a department id and its parent id, each guarded by a bit in bits, made
 * only through DeptInfoBuilder or as the shared default instance. a() writes the set ids as fields
 * 1 and 2, which DeptInfoBuilder reads back as tags 8 and 16, and j() walks the same bits in the
 * same order, so the two must change together.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class DeptInfo extends com.google.a.dc implements com.google.a.ee {
	DeptInfo(DeptInfoBuilder builder) {
		super(builder);
	}

	private DeptInfo() {
	}

	/**
	 * Made by the private constructor, so bits is 0 and both ids read as 0; q() and r() return
	 * this one object.
	 */
	private static final DeptInfo defaultInstance = new DeptInfo();

	public static DeptInfo getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	int deptId = 0;
	int parentDeptId = 0;

	public int getDeptId() {
		return deptId;
	}

	public int getParentDeptId() {
		return parentDeptId;
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.c(1, deptId);
		if ((bits & 0x2) != 0)
			o.c(2, parentDeptId);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(1, deptId);
		if ((bits & 0x2) != 0)
			n += com.google.a.h.g(2, parentDeptId);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable67;
	}

	public static DeptInfoBuilder newBuilder() {
		return DeptInfoBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new DeptInfoBuilder(parent);
	}

	@Override
	public com.google.a.ea n() {
		return newBuilder();
	}

	/**
	 * Unlike n() and p(), which hand out empty builders, o() returns a builder already merged with
	 * this message's set fields.
	 */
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
