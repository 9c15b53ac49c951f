/*
 * Immutable message of five text fields, each with a presence bit in bits; instances come from
 * MobileLoginRequestBuilder.buildPartial() or are the shared default. a(o) passes each present
 * field to o with field numbers 1 to 5 in order, and j() sums per-field values for the same fields
 * in the same order, so the two must change together. Builders come from newBuilder(), and o()
 * starts one from this message through mergeFrom().
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class MobileLoginRequest extends com.google.a.dc implements com.google.a.ee {
	MobileLoginRequest(MobileLoginRequestBuilder builder) {
		super(builder);
	}

	private MobileLoginRequest() {
	}

	private static final MobileLoginRequest defaultInstance = new MobileLoginRequest();

	public static MobileLoginRequest getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Bits are 0x1 mobile, 0x2 password, 0x4 imei, 0x8 version and 0x10 deviceType;
	 * package-private so the builder can read and write the mask directly.
	 */
	int bits;
	Object mobile = "";
	Object password = "";
	Object imei = "";
	Object version = "";
	Object deviceType = "";

	/**
	 * Each getter returns a stored String as is or, for a value read from a stream, casts it to
	 * com.google.a.f and returns its c().
	 */
	public String getMobile() {
		return mobile instanceof String ? (String) mobile : ((com.google.a.f) mobile).c();
	}

	public String getPassword() {
		return password instanceof String ? (String) password : ((com.google.a.f) password).c();
	}

	public String getImei() {
		return imei instanceof String ? (String) imei : ((com.google.a.f) imei).c();
	}

	public String getVersion() {
		return version instanceof String ? (String) version : ((com.google.a.f) version).c();
	}

	public String getDeviceType() {
		return deviceType instanceof String ? (String) deviceType : ((com.google.a.f) deviceType).c();
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(mobile));
		if ((bits & 0x2) != 0)
			o.a(2, s(password));
		if ((bits & 0x4) != 0)
			o.a(3, s(imei));
		if ((bits & 0x8) != 0)
			o.a(4, s(version));
		if ((bits & 0x10) != 0)
			o.a(5, s(deviceType));
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(mobile));
		if ((bits & 0x2) != 0)
			n += com.google.a.h.c(2, s(password));
		if ((bits & 0x4) != 0)
			n += com.google.a.h.c(3, s(imei));
		if ((bits & 0x8) != 0)
			n += com.google.a.h.c(4, s(version));
		if ((bits & 0x10) != 0)
			n += com.google.a.h.c(5, s(deviceType));
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable35;
	}

	public static MobileLoginRequestBuilder newBuilder() {
		return MobileLoginRequestBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new MobileLoginRequestBuilder(parent);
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
