/*
 * Accumulates a name and a ReceiverType for a Receiver, filled by setters, by mergeFrom from
 * another Receiver, or tag by tag from a CodedInputStream in a(). buildPartial copies the current
 * values into a new Receiver. The bits mask records which fields were set: 0x1 for name_, 0x2 for
 * type_.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of Receiver (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ReceiverBuilder extends com.google.a.dd<Receiver, ReceiverBuilder> {
	/**
	 * Presence mask handed unchanged to the built Receiver; a field still holding its default has
	 * its bit clear.
	 */
	private int bits;
	private Object name_ = "";
	private ReceiverType type_ = com.belreno.mobile.protocol.ReceiverType.RECEIVER;

	ReceiverBuilder(com.google.a.dg parent) {
	}

	public static ReceiverBuilder create() {
		return new ReceiverBuilder(null);
	}

	public ReceiverBuilder setName(String v) {
		name_ = v;
		bits |= 0x1;
		return this;
	}

	public ReceiverBuilder setType(ReceiverType v) {
		type_ = v;
		bits |= 0x2;
		return this;
	}

	@Override
	public Receiver buildPartial() {
		Receiver r = new Receiver(this);
		r.name_ = name_;
		r.type_ = type_;
		r.bitField = bits;
		return r;
	}

	/**
	 * Copies only the fields whose bit is set in o, so an o.bitField of 0x2 replaces type_ but
	 * keeps name_; the mask is then ORed in.
	 */
	public ReceiverBuilder mergeFrom(Receiver o) {
		if ((o.bitField & 0x1) != 0)
			name_ = o.name_;
		if ((o.bitField & 0x2) != 0)
			type_ = o.type_;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1 with the length-delimited wire type; tag 16 below is field 2 as a
		// varint.
		case 10:
			name_ = s(in); bits |= 0x1;
			return true;
		case 16: {
			int n = in.readEnum();
			ReceiverType v = ReceiverType.forNumber(n);
			// An enum number with no ReceiverType goes to u(2, n) instead, leaving type_ and bit
			// 0x2 unchanged.
			if (v == null)
				u(2, n);
			else {
				type_ = v; bits |= 0x2;
			}
			return true;
		}
		default:
			return false;
		}
	}
}
