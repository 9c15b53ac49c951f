/*
 * Gathers a sender and GroupGuidVersion entries for a GroupBriefMessage from setSessionId(),
 * addItem(), tags 10 and 18, or another message. buildPartial() then freezes them into the
 * message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GroupBriefMessage (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GroupBriefMessageBuilder extends com.google.a.dd<GroupBriefMessage, GroupBriefMessageBuilder> {
	private int bits;
	private Object sender = "";
	private java.util.List<GroupGuidVersion> groupBrief = new java.util.ArrayList<GroupGuidVersion>();

	GroupBriefMessageBuilder(com.google.a.dg parent) {
	}

	public static GroupBriefMessageBuilder create() {
		return new GroupBriefMessageBuilder(null);
	}

	/**
	 * Stores v as sender and marks it present with bit 0x1.
	 */
	public GroupBriefMessageBuilder setSessionId(String v) {
		sender = v;
		bits |= 0x1;
		return this;
	}

	public GroupBriefMessageBuilder addItem(GroupGuidVersionBuilder v) {
		groupBrief.add(v.build());
		return this;
	}

	@Override
	public GroupBriefMessage buildPartial() {
		GroupBriefMessage r = new GroupBriefMessage(this);
		r.sender = sender;
		// A fresh copy, so addItem() calls made after building don't change the returned message.
		r.groupBrief = java.util.Collections.unmodifiableList(new java.util.ArrayList<GroupGuidVersion>(groupBrief));
		r.bits = bits;
		return r;
	}

	public GroupBriefMessageBuilder mergeFrom(GroupBriefMessage o) {
		if ((o.bits & 0x1) != 0)
			sender = o.sender;
		// Entries from o are appended after the existing ones, not matched by groupGuid.
		groupBrief.addAll(o.groupBrief);
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			sender = s(in); bits |= 0x1;
			return true;
		// Tag 18 is field 2, length-delimited, (2 << 3) | 2; each occurrence parses one nested
		// GroupGuidVersion with its own builder.
		case 18:
			groupBrief.add(m(in, new GroupGuidVersionBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
