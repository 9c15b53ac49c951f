/*
 * Holds a directory reply: a count, rtxNumber, plus three repeated lists of RequestInfo,
 * CodedNameList and UserDetail messages, filled only through UserDirectoryBuilder.buildPartial.
 * a() and j() walk the same fields in the same order: field 1 first, then each list's elements as
 * fields 2, 3 and 4. This keeps the amount j() adds up in line with what a() passes to o. The
 * shared defaultInstance keeps the initializer values, zero and three empty lists.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class UserDirectory extends com.google.a.dc implements com.google.a.ee {
	UserDirectory(UserDirectoryBuilder builder) {
		super(builder);
	}

	private UserDirectory() {
	}

	private static final UserDirectory defaultInstance = new UserDirectory();

	public static UserDirectory getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Only bit 0x1 is used, for rtxNumber; the lists need no bit because an empty list writes
	 * nothing.
	 */
	int bits;
	int rtxNumber = 0;
	/**
	 * The defaults are the shared immutable empty list; buildPartial replaces them with
	 * unmodifiable copies.
	 */
	java.util.List<RequestInfo> dept = java.util.Collections.<RequestInfo>emptyList();
	java.util.List<CodedNameList> deptUser = java.util.Collections.<CodedNameList>emptyList();
	java.util.List<UserDetail> userInfo = java.util.Collections.<UserDetail>emptyList();

	public int getRtxNumber() {
		return rtxNumber;
	}

	public java.util.List<RequestInfo> getDeptList() {
		return dept;
	}

	public java.util.List<CodedNameList> getDeptUserList() {
		return deptUser;
	}

	public java.util.List<UserDetail> getUserInfoList() {
		return userInfo;
	}

	@Override
	public final boolean i() {
		// Returns false at the first nested element whose own i() is false, checking dept, then
		// deptUser, then userInfo; with all three lists empty it returns true.
		for (RequestInfo e : dept)
			if (!e.i())
				return false;
		for (CodedNameList e : deptUser)
			if (!e.i())
				return false;
		for (UserDetail e : userInfo)
			if (!e.i())
				return false;
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.c(1, rtxNumber);
		for (RequestInfo e : dept)
			o.b(2, e);
		for (CodedNameList e : deptUser)
			o.b(3, e);
		for (UserDetail e : userInfo)
			o.b(4, e);
		// Whatever c_() holds is written after the known fields, and j() counts it the same way at
		// the end.
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(1, rtxNumber);
		for (RequestInfo e : dept)
			n += com.google.a.h.e(2, e);
		for (CodedNameList e : deptUser)
			n += com.google.a.h.e(3, e);
		for (UserDetail e : userInfo)
			n += com.google.a.h.e(4, e);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable94;
	}

	public static UserDirectoryBuilder newBuilder() {
		return UserDirectoryBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new UserDirectoryBuilder(parent);
	}

	@Override
	public com.google.a.ea n() {
		return newBuilder();
	}

	@Override
	public com.google.a.ec o() {
		// Starts a new builder preloaded with this message's fields; the lists are appended, so
		// the builder gets its own ArrayLists holding the same element objects.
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
