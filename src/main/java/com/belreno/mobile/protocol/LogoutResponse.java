/*
 * Logout response with no fields of its own. a(h) only writes c_(), and j() only returns c_().j(),
 * so an instance's content and size come wholly from c_(). LogoutResponseBuilder creates
 * instances, and defaultInstance serves q(), r() and getDefaultInstance().
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class LogoutResponse extends com.google.a.dc implements com.google.a.ee {
	LogoutResponse(LogoutResponseBuilder builder) {
		super(builder);
	}

	private LogoutResponse() {
	}

	private static final LogoutResponse defaultInstance = new LogoutResponse();

	public static LogoutResponse getDefaultInstance() {
		return defaultInstance;
	}


	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		c_().a(o);
	}

	@Override
	public int j() {
		// n stays 0 because there are no fields; any field added later must add its size here and
		// its write in a(h).
		int n = 0;
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable171;
	}

	public static LogoutResponseBuilder newBuilder() {
		return LogoutResponseBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new LogoutResponseBuilder(parent);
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
