/*
 * Collects rtxNumber (bit 0x1) and userName (bit 0x2) for LogoutRequest, from tags in a() or from
 * another request. buildPartial() copies values and mask directly into the new message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of LogoutRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class LogoutRequestBuilder extends com.google.a.dd<LogoutRequest, LogoutRequestBuilder> {
	private int bits;
	private int rtxNumber = 0;
	private Object userName = "";

	LogoutRequestBuilder(com.google.a.dg parent) {
	}

	public static LogoutRequestBuilder create() {
		return new LogoutRequestBuilder(null);
	}

	@Override
	public LogoutRequest buildPartial() {
		LogoutRequest r = new LogoutRequest(this);
		r.rtxNumber = rtxNumber;
		r.userName = userName;
		r.bits = bits;
		return r;
	}

	public LogoutRequestBuilder mergeFrom(LogoutRequest o) {
		if ((o.bits & 0x1) != 0)
			rtxNumber = o.rtxNumber;
		if ((o.bits & 0x2) != 0)
			userName = o.userName;
		// OR-ing keeps any bit already set here; with bits 0x2 and o.bits 0x1 the result is 0x3,
		// and both fields carry values.
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 8 is field 1 as a varint; tag 18 is field 2, length-delimited (2 << 3 | 2).
		case 8:
			rtxNumber = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			userName = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
