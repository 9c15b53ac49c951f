/*
 * Collects MessageDetail entries and a count for a MessageDetailPage, from addMessage() and
 * setCount() or from a protobuf stream in a(), and snapshots them in buildPartial().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MessageDetailPage (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MessageDetailPageBuilder extends com.google.a.dd<MessageDetailPage, MessageDetailPageBuilder> {
	/**
	 * Only total has a presence bit (0x1); the pages list is tracked by its contents alone.
	 */
	private int bits;
	private java.util.List<MessageDetail> pages = new java.util.ArrayList<MessageDetail>();
	private int total = 0;

	MessageDetailPageBuilder(com.google.a.dg parent) {
	}

	public static MessageDetailPageBuilder create() {
		return new MessageDetailPageBuilder(null);
	}

	public MessageDetailPageBuilder addMessage(MessageDetailBuilder v) {
		pages.add(v.build());
		return this;
	}

	public MessageDetailPageBuilder setCount(int v) {
		total = v;
		bits |= 0x1;
		return this;
	}

	@Override
	public MessageDetailPage buildPartial() {
		MessageDetailPage r = new MessageDetailPage(this);
		r.pages = java.util.Collections.unmodifiableList(new java.util.ArrayList<MessageDetail>(pages));
		r.total = total;
		r.bitField = bits;
		return r;
	}

	public MessageDetailPageBuilder mergeFrom(MessageDetailPage o) {
		// Messages from o are appended after any that are already here.
		pages.addAll(o.pages);
		if ((o.bitField & 0x1) != 0)
			total = o.total;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1, length-delimited, and each occurrence adds one MessageDetail; tag 16
		// is field 2 as a varint.
		case 10:
			pages.add(m(in, new MessageDetailBuilder(null)));
			return true;
		case 16:
			total = in.readInt32(); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
