/*
 * Immutable message with an unsigned number in field 1 and a user name in field 2, tracked by bits
 * 0x1 and 0x2. RtxUserRequestBuilder.buildPartial fills the package-private fields. a() writes,
 * and j() sizes, only the fields whose bit is set, in field order, then calls c_() in both. o()
 * rebuilds a builder from this message through mergeFrom, while n() and p() give an empty one.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class RtxUserRequest extends com.google.a.dc implements com.google.a.ee {
	RtxUserRequest(RtxUserRequestBuilder builder) {
		super(builder);
	}

	private RtxUserRequest() {
	}

	private static final RtxUserRequest defaultInstance = new RtxUserRequest();

	public static RtxUserRequest getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	int rtxNumber = 0;
	/**
	 * Holds either a String or a com.google.a.f, depending on how the builder got it; getUserName
	 * handles both.
	 */
	Object userName = "";

	public int getRtxNumber() {
		return rtxNumber;
	}

	/**
	 * A com.google.a.f value is converted with c() on every call, and the result is not stored
	 * back.
	 */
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
			o.c(1, rtxNumber);
		if ((bits & 0x2) != 0)
			o.a(2, s(userName));
		c_().a(o);
	}

	/**
	 * Uses the same bit tests as a(), so setting 0x2 with an empty userName still adds a term for
	 * field 2.
	 */
	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(1, rtxNumber);
		if ((bits & 0x2) != 0)
			n += com.google.a.h.c(2, s(userName));
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable41;
	}

	public static RtxUserRequestBuilder newBuilder() {
		return RtxUserRequestBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new RtxUserRequestBuilder(parent);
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
