/*
 * Pairs an optional userName with a repeated list of KeyValue items and serializes them in field
 * order, 1 then 2. a() uses that order to write and j() uses it to size. Instances come from
 * UserInfoWrapperBuilder; the default instance has an empty name and no items.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class UserInfoWrapper extends com.google.a.dc implements com.google.a.ee {
	UserInfoWrapper(UserInfoWrapperBuilder builder) {
		super(builder);
	}

	private UserInfoWrapper() {
	}

	private static final UserInfoWrapper defaultInstance = new UserInfoWrapper();

	public static UserInfoWrapper getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Bit 0x1 marks userName as set; info has no bit and writes one field-2 entry per element.
	 */
	int bits;
	Object userName = "";
	java.util.List<KeyValue> info = java.util.Collections.<KeyValue>emptyList();

	/**
	 * The field may hold a String or a com.google.a.f, depending on what the builder stored. A
	 * String is returned as is; otherwise the c() result of the other form is returned and is not
	 * stored back.
	 */
	public String getUserName() {
		return userName instanceof String ? (String) userName : ((com.google.a.f) userName).c();
	}

	public java.util.List<KeyValue> getItemsList() {
		return info;
	}

	@Override
	public final boolean i() {
		// Only the KeyValue items are checked; userName never makes this return false.
		for (KeyValue e : info)
			if (!e.i())
				return false;
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		// An unset userName writes nothing, even if the field holds a non-empty value.
		if ((bits & 0x1) != 0)
			o.a(1, s(userName));
		for (KeyValue e : info)
			o.b(2, e);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(userName));
		for (KeyValue e : info)
			n += com.google.a.h.e(2, e);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable141;
	}

	public static UserInfoWrapperBuilder newBuilder() {
		return UserInfoWrapperBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new UserInfoWrapperBuilder(parent);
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
