/*
 * Message with one repeated string list, laid out exactly like GuidListMessage except that b_()
 * points at ProtoOuterClass.accessorTable61. GuidListMessageBuilder_2 creates instances through
 * the package-private constructor and then assigns guidList. Output through a(h) and the size from
 * j() both iterate guidList as field 1 and then add c_(), so the two must change together. The
 * private constructor is reached only through defaultInstance.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class GuidListMessage_2 extends com.google.a.dc implements com.google.a.ee {
	GuidListMessage_2(GuidListMessageBuilder_2 builder) {
		super(builder);
	}

	private GuidListMessage_2() {
	}

	private static final GuidListMessage_2 defaultInstance = new GuidListMessage_2();

	public static GuidListMessage_2 getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Assigned by GuidListMessageBuilder_2.buildPartial() right after construction;
	 * defaultInstance keeps com.google.a.dx.a.
	 */
	com.google.a.dy guidList = com.google.a.dx.a;

	public com.google.a.dy getGuidListList() {
		return guidList;
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		for (String e : guidList)
			o.a(1, com.google.a.f.a(e));
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		// Each entry adds h.c(1, ...) for its own string, so a list of three strings adds three
		// separate field-1 contributions.
		for (String e : guidList)
			n += com.google.a.h.c(1, com.google.a.f.a(e));
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable61;
	}

	public static GuidListMessageBuilder_2 newBuilder() {
		return GuidListMessageBuilder_2.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new GuidListMessageBuilder_2(parent);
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
