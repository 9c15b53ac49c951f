/*
 * Collects status, name, count and timeout for a RequestInfo, each with its own bit in bits (0x1,
 * 0x2, 0x4 and 0x8, in that order), from a() while parsing or from mergeFrom. buildPartial copies
 * all four values and the mask to a new RequestInfo, so a field that was never set carries its
 * default 0 or "" with its bit clear.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of RequestInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class RequestInfoBuilder extends com.google.a.dd<RequestInfo, RequestInfoBuilder> {
	private int bits;
	private int status = 0;
	private Object name = "";
	private int count = 0;
	private int timeout = 0;

	RequestInfoBuilder(com.google.a.dg parent) {
	}

	public static RequestInfoBuilder builder() {
		return new RequestInfoBuilder(null);
	}

	@Override
	public RequestInfo buildPartial() {
		RequestInfo r = new RequestInfo(this);
		r.status = status;
		r.name = name;
		r.count = count;
		r.timeout = timeout;
		r.bitField0 = bits;
		return r;
	}

	/**
	 * Fields absent from o keep this builder's values; for example, an o.bitField0 of 0x5 copies
	 * status and count only.
	 */
	public RequestInfoBuilder mergeFrom(RequestInfo o) {
		if ((o.bitField0 & 0x1) != 0)
			status = o.status;
		if ((o.bitField0 & 0x2) != 0)
			name = o.name;
		if ((o.bitField0 & 0x4) != 0)
			count = o.count;
		if ((o.bitField0 & 0x8) != 0)
			timeout = o.timeout;
		bits |= o.bitField0;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			status = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			name = s(in); bits |= 0x2;
			return true;
		// count is read with readInt32, so a negative value survives; status and timeout use
		// readUInt32.
		case 24:
			count = in.readInt32(); bits |= 0x4;
			return true;
		case 32:
			timeout = in.readUInt32(); bits |= 0x8;
			return true;
		default:
			return false;
		}
	}
}
