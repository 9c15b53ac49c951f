/*
 * Builder for ChatDetail: a() fills fields from protobuf tags, mergeFrom copies set scalars and
 * appends lists, and buildPartial copies everything into a new message along with the presence
 * bits. Each scalar owns one bit of bits, from title 0x1 to state 0x40. The repeated tags and
 * items have no bit.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ChatDetail (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ChatDetailBuilder extends com.google.a.dd<ChatDetail, ChatDetailBuilder> {
	private int bits;
	private Object title = "";
	private int type = 0;
	private Object author = "";
	private Object body = "";
	private Object summary = "";
	private com.google.a.dy tags = new com.google.a.dx();
	private Object url = "";
	private ReadState state = ReadState.UNREAD;
	private java.util.List<Link> items = new java.util.ArrayList<Link>();

	ChatDetailBuilder(com.google.a.dg parent) {
	}

	public static ChatDetailBuilder create() {
		return new ChatDetailBuilder(null);
	}

	@Override
	public ChatDetail buildPartial() {
		ChatDetail r = new ChatDetail(this);
		r.title = title;
		r.type = type;
		r.author = author;
		r.body = body;
		r.summary = summary;
		// Copied so that later changes to the builder do not show in the built message; items is
		// also made read-only.
		r.tags = new com.google.a.dx(tags);
		r.url = url;
		r.state = state;
		r.items = java.util.Collections.unmodifiableList(new java.util.ArrayList<Link>(items));
		r.bitField0 = bits;
		return r;
	}

	/**
	 * Example: merging a message whose bitField0 is 0x4 replaces only author, keeps title, appends
	 * its tags and items, and adds 0x4 to bits.
	 */
	public ChatDetailBuilder mergeFrom(ChatDetail o) {
		if ((o.bitField0 & 0x1) != 0)
			title = o.title;
		if ((o.bitField0 & 0x2) != 0)
			type = o.type;
		if ((o.bitField0 & 0x4) != 0)
			author = o.author;
		if ((o.bitField0 & 0x8) != 0)
			body = o.body;
		if ((o.bitField0 & 0x10) != 0)
			summary = o.summary;
		tags.addAll(o.tags);
		if ((o.bitField0 & 0x20) != 0)
			url = o.url;
		if ((o.bitField0 & 0x40) != 0)
			state = o.state;
		items.addAll(o.items);
		bits |= o.bitField0;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			title = s(in); bits |= 0x1;
			return true;
		// Tag 16 is field 2 as a varint (2 << 3 | 0); string fields use wire type 2, as 10 does
		// for field 1.
		case 16:
			type = in.readUInt32(); bits |= 0x2;
			return true;
		case 26:
			author = s(in); bits |= 0x4;
			return true;
		case 34:
			body = s(in); bits |= 0x8;
			return true;
		case 42:
			summary = s(in); bits |= 0x10;
			return true;
		case 50:
			tags.add(in.readBytes().toStringUtf8());
			return true;
		case 58:
			url = s(in); bits |= 0x20;
			return true;
		case 64: {
			int n = in.readEnum();
			ReadState v = ReadState.valueOf(n);
			// An unknown enum number leaves state and its bit unchanged.
			if (v == null)
				u(8, n);
			else {
				state = v; bits |= 0x40;
			}
			return true;
		}
		case 74:
			items.add(m(in, new LinkBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
