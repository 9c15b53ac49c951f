/*
 * Message pairing a sender string with a repeated list of GroupGuidVersion entries, produced by
 * GroupBriefMessageBuilder. The sender is written and sized only when bit 0x1 is set, while each
 * list entry is written and sized as field 2 in list order. i() holds only when every entry's own
 * i() does.
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class GroupBriefMessage extends com.google.a.dc implements com.google.a.ee {
	GroupBriefMessage(GroupBriefMessageBuilder builder) {
		super(builder);
	}

	private GroupBriefMessage() {
	}

	private static final GroupBriefMessage defaultInstance = new GroupBriefMessage();

	public static GroupBriefMessage getDefaultInstance() {
		return defaultInstance;
	}

	int bits;
	/**
	 * Holds either a String or a com.google.a.f; getSender() returns a String as is and otherwise
	 * calls c() on it.
	 */
	Object sender = "";
	/**
	 * Empty by default; the builder replaces it with an unmodifiable copy of its own list.
	 */
	java.util.List<GroupGuidVersion> groupBrief = java.util.Collections.<GroupGuidVersion>emptyList();

	public String getSender() {
		return sender instanceof String ? (String) sender : ((com.google.a.f) sender).c();
	}

	public java.util.List<GroupGuidVersion> getGroupBriefList() {
		return groupBrief;
	}

	@Override
	public final boolean i() {
		for (GroupGuidVersion e : groupBrief)
			if (!e.i())
				return false;
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(sender));
		for (GroupGuidVersion e : groupBrief)
			o.b(2, e);
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(sender));
		// Counts one field-2 entry per list element, matching the loop in a(h), so a duplicated
		// entry is counted twice.
		for (GroupGuidVersion e : groupBrief)
			n += com.google.a.h.e(2, e);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable100;
	}

	public static GroupBriefMessageBuilder newBuilder() {
		return GroupBriefMessageBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new GroupBriefMessageBuilder(parent);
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
