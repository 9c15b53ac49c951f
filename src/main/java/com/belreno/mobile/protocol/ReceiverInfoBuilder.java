/*
 * Holds an id and a nickname for a ReceiverInfo, with bit 0x1 marking id_ and 0x2 marking
 * nickname_. a() fills them from tag 8 (field 1, varint) and tag 18 (field 2, length-delimited),
 * mergeFrom copies the set fields of another ReceiverInfo, and buildPartial copies the values and
 * the mask into a new ReceiverInfo.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ReceiverInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ReceiverInfoBuilder extends com.google.a.dd<ReceiverInfo, ReceiverInfoBuilder> {
	private int bits;
	private int id_ = 0;
	private Object nickname_ = "";

	ReceiverInfoBuilder(com.google.a.dg parent) {
	}

	public static ReceiverInfoBuilder create() {
		return new ReceiverInfoBuilder(null);
	}

	@Override
	public ReceiverInfo buildPartial() {
		ReceiverInfo r = new ReceiverInfo(this);
		r.id_ = id_;
		r.nickname_ = nickname_;
		r.bitField = bits;
		return r;
	}

	/**
	 * Only fields whose bit is set in o are taken; o's mask is then ORed in, so bits are never
	 * cleared here.
	 */
	public ReceiverInfoBuilder mergeFrom(ReceiverInfo o) {
		if ((o.bitField & 0x1) != 0)
			id_ = o.id_;
		if ((o.bitField & 0x2) != 0)
			nickname_ = o.nickname_;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			id_ = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			nickname_ = s(in); bits |= 0x2;
			return true;
		// Any other tag returns false, meaning it was not consumed here.
		default:
			return false;
		}
	}
}
