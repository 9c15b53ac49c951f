/*
 * Holds a version number, a fileKey, a com.google.a.f decryptKey and an orgId, each optional with
 * its own bit from 0x1 to 0x8. a() writes the set fields in order 1 to 4, and j() sums the same
 * ones, so both must change together when a field is added. Values arrive only through
 * VersionInfoBuilder. The getters do not check the bits and return the initializer defaults when a
 * field is unset.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class VersionInfo extends com.google.a.dc implements com.google.a.ee {
	VersionInfo(VersionInfoBuilder builder) {
		super(builder);
	}

	private VersionInfo() {
	}

	private static final VersionInfo defaultInstance = new VersionInfo();

	public static VersionInfo getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * 0x1 is version, 0x2 fileKey, 0x4 decryptKey and 0x8 orgId.
	 */
	int bits;
	int version = 0;
	Object fileKey = "";
	/**
	 * Unlike fileKey, this field is typed as com.google.a.f, so getDecryptKey hands back the
	 * stored object without conversion.
	 */
	com.google.a.f decryptKey = com.google.a.f.a;
	int orgId = 0;

	public int getVersion() {
		return version;
	}

	public String getFileKey() {
		return fileKey instanceof String ? (String) fileKey : ((com.google.a.f) fileKey).c();
	}

	public com.google.a.f getDecryptKey() {
		return decryptKey;
	}

	public int getOrgId() {
		return orgId;
	}

	@Override
	public final boolean i() {
		// All four fields are optional scalars, so every instance, the default included, returns
		// true.
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.c(1, version);
		// fileKey goes through s() both here and in j(), so either stored form can be written.
		if ((bits & 0x2) != 0)
			o.a(2, s(fileKey));
		if ((bits & 0x4) != 0)
			o.a(3, decryptKey);
		if ((bits & 0x8) != 0)
			o.c(4, orgId);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.g(1, version);
		if ((bits & 0x2) != 0)
			n += com.google.a.h.c(2, s(fileKey));
		if ((bits & 0x4) != 0)
			n += com.google.a.h.c(3, decryptKey);
		if ((bits & 0x8) != 0)
			n += com.google.a.h.g(4, orgId);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable108;
	}

	public static VersionInfoBuilder newBuilder() {
		return VersionInfoBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new VersionInfoBuilder(parent);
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
