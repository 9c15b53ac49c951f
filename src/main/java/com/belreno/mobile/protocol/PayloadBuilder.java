/*
 * Builds a Payload from two com.google.a.f values, key and value, taken from setExponent(),
 * setModulus(), a protobuf stream or another Payload. Bits 0x1 and 0x2 mark which of them were set
 * and go to the message as bitField0.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of Payload (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class PayloadBuilder extends com.google.a.dd<Payload, PayloadBuilder> {
	private int bits;
	private com.google.a.f key = com.google.a.f.a;
	private com.google.a.f value = com.google.a.f.a;

	PayloadBuilder(com.google.a.dg parent) {
	}

	public static PayloadBuilder create() {
		return new PayloadBuilder(null);
	}

	public PayloadBuilder setExponent(com.google.a.f v) {
		key = v;
		bits |= 0x1;
		return this;
	}

	public PayloadBuilder setModulus(com.google.a.f v) {
		value = v;
		bits |= 0x2;
		return this;
	}

	@Override
	public Payload buildPartial() {
		Payload r = new Payload(this);
		r.key = key;
		r.value = value;
		r.bitField0 = bits;
		return r;
	}

	public PayloadBuilder mergeFrom(Payload o) {
		// Fields unset in o keep this builder's values.
		if ((o.bitField0 & 0x1) != 0)
			key = o.key;
		if ((o.bitField0 & 0x2) != 0)
			value = o.value;
		bits |= o.bitField0;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1 and tag 18 is field 2; both are length-delimited and stored straight
		// from s(in).
		case 10:
			key = s(in); bits |= 0x1;
			return true;
		case 18:
			value = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
