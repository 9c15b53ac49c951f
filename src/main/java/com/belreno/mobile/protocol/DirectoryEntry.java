/*
 * Immutable message with a group guid, version, title and list of user strings; the three single
 * fields carry bits 0x1, 0x2 and 0x4, the list none. a() writes them as fields 1 to 4, which
 * DirectoryEntryBuilder reads back as tags 10, 16, 26 and 34, and j() walks the same bits and list
 * in the same order.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class DirectoryEntry extends com.google.a.dc implements com.google.a.ee {
	DirectoryEntry(DirectoryEntryBuilder builder) {
		super(builder);
	}

	private DirectoryEntry() {
	}

	private static final DirectoryEntry defaultInstance = new DirectoryEntry();

	public static DirectoryEntry getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	/**
	 * groupGuid and title hold either a String or an f; their getters return the String directly
	 * and otherwise call c() on the f.
	 */
	Object groupGuid = "";
	int version = 0;
	Object title = "";
	com.google.a.dy userList = com.google.a.dx.a;

	public String getGroupGuid() {
		return groupGuid instanceof String ? (String) groupGuid : ((com.google.a.f) groupGuid).c();
	}

	public int getVersion() {
		return version;
	}

	public String getTitle() {
		return title instanceof String ? (String) title : ((com.google.a.f) title).c();
	}

	public com.google.a.dy getUserListList() {
		return userList;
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
		if ((bits & 0x4) != 0)
			o.a(3, s(title));
		// Each user string gets its own field-4 entry, in list order, after the single fields.
		for (String e : userList)
			o.a(4, com.google.a.f.a(e));
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(groupGuid));
		if ((bits & 0x2) != 0)
			n += com.google.a.h.g(2, version);
		if ((bits & 0x4) != 0)
			n += com.google.a.h.c(3, s(title));
		// This loop must match the one in a(), string for string.
		for (String e : userList)
			n += com.google.a.h.c(4, com.google.a.f.a(e));
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable106;
	}

	public static DirectoryEntryBuilder newBuilder() {
		return DirectoryEntryBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new DirectoryEntryBuilder(parent);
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
