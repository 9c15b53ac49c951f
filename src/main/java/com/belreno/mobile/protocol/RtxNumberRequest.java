/*
 * Immutable message with one optional unsigned number in field 1. Instances come from
 * RtxNumberRequestBuilder.buildPartial, which sets rtxNumber and bits directly. a() writes the
 * field and j() sizes it only when bit 0x1 is set, so both must test the same bit. A shared
 * defaultInstance with nothing set is what getDefaultInstance, q() and r() return.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class RtxNumberRequest extends com.google.a.dc implements com.google.a.ee {
	RtxNumberRequest(RtxNumberRequestBuilder builder) {
		super(builder);
	}

	private RtxNumberRequest() {
	}

	private static final RtxNumberRequest defaultInstance = new RtxNumberRequest();

	public static RtxNumberRequest getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Presence mask, with 0x1 for rtxNumber; it stays 0 in defaultInstance.
	 */
	int bits;
	int rtxNumber = 0;

	public int getRtxNumber() {
		return rtxNumber;
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.c(1, rtxNumber);
		c_().a(o);
	}

	/**
	 * Must follow the same bit tests and field numbers as a(), or the size computed here will not
	 * match what a() writes.
	 */
	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(1, rtxNumber);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable39;
	}

	public static RtxNumberRequestBuilder newBuilder() {
		return RtxNumberRequestBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new RtxNumberRequestBuilder(parent);
	}

	@Override
	public com.google.a.ea n() {
		return newBuilder();
	}

	/**
	 * Starts from an empty builder and merges this message, so only fields with their bit set are
	 * carried over; n() and p() return an empty builder instead.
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
