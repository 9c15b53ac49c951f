/*
 * Message carrying one NoDisturbState, read through getState() and created by FileSwitchBuilder.
 * Field 1 is written in a(h) and sized in j() only when bit 0x1 is set. A message whose state was
 * never set therefore produces no bytes for it, even though getState() still reports OFF.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class FileSwitch extends com.google.a.dc implements com.google.a.ee {
	FileSwitch(FileSwitchBuilder builder) {
		super(builder);
	}

	private FileSwitch() {
	}

	/**
	 * Also returned by q() and r(); with bits 0 it has no field set.
	 */
	private static final FileSwitch defaultInstance = new FileSwitch();

	public static FileSwitch getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	NoDisturbState switch_ = NoDisturbState.OFF;

	public NoDisturbState getState() {
		return switch_;
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.d(1, switch_.a());
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.h(1, switch_.a());
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable147;
	}

	public static FileSwitchBuilder newBuilder() {
		return FileSwitchBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new FileSwitchBuilder(parent);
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
