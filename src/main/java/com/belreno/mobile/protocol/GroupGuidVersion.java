/*
 * Pairs a group GUID string with an unsigned version number; built by GroupGuidVersionBuilder and
 * used as list entries in GroupBriefMessage. Bits 0x1 and 0x2 record which of the two fields were
 * set, and a(h) and j() skip any field whose bit is clear.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class GroupGuidVersion extends com.google.a.dc implements com.google.a.ee {
	GroupGuidVersion(GroupGuidVersionBuilder builder) {
		super(builder);
	}

	private GroupGuidVersion() {
	}

	private static final GroupGuidVersion defaultInstance = new GroupGuidVersion();

	public static GroupGuidVersion getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	/**
	 * Either a String or a com.google.a.f; getGroupGuid() returns the String directly and
	 * otherwise uses c().
	 */
	Object groupGuid = "";
	/**
	 * Zero by default; a version explicitly set to 0 is still written, because the bit, not the
	 * value, decides.
	 */
	int version = 0;

	public String getGroupGuid() {
		return groupGuid instanceof String ? (String) groupGuid : ((com.google.a.f) groupGuid).c();
	}

	public int getVersion() {
		return version;
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(groupGuid));
		if ((bits & 0x2) != 0)
			o.c(2, version);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(groupGuid));
		if ((bits & 0x2) != 0)
			n += com.google.a.h.g(2, version);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable102;
	}

	public static GroupGuidVersionBuilder newBuilder() {
		return GroupGuidVersionBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new GroupGuidVersionBuilder(parent);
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
