/*
 * Builds a NameInfo that holds one text field, value_, set by setSessionId() or read in a() from
 * tag 10 (field 1, length-delimited); bit 0x1 records that it was set and goes to the message as
 * bitField0_.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of NameInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class NameInfoBuilder extends com.google.a.dd<NameInfo, NameInfoBuilder> {
	private int bits;
	private Object value_ = "";

	NameInfoBuilder(com.google.a.dg parent) {
	}

	public static NameInfoBuilder create() {
		return new NameInfoBuilder(null);
	}

	public NameInfoBuilder setSessionId(String v) {
		value_ = v;
		bits |= 0x1;
		return this;
	}

	@Override
	public NameInfo buildPartial() {
		NameInfo r = new NameInfo(this);
		r.value_ = value_;
		r.bitField0_ = bits;
		return r;
	}

	public NameInfoBuilder mergeFrom(NameInfo o) {
		// An unset value_ in o leaves this builder's value alone.
		if ((o.bitField0_ & 0x1) != 0)
			value_ = o.value_;
		bits |= o.bitField0_;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			value_ = s(in); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
