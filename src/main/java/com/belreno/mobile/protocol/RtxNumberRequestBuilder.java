/*
 * Holds the rtxNumber of an RtxNumberRequest, with bit 0x1 marking it as set. a() reads it from
 * tag 8 (field 1, varint) via readUInt32, and mergeFrom copies it from another request when that
 * request's bit is set. buildPartial passes the value and the mask to a new request.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of RtxNumberRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class RtxNumberRequestBuilder extends com.google.a.dd<RtxNumberRequest, RtxNumberRequestBuilder> {
	private int bits;
	private int rtxNumber = 0;

	RtxNumberRequestBuilder(com.google.a.dg parent) {
	}

	public static RtxNumberRequestBuilder create() {
		return new RtxNumberRequestBuilder(null);
	}

	@Override
	public RtxNumberRequest buildPartial() {
		RtxNumberRequest r = new RtxNumberRequest(this);
		r.rtxNumber = rtxNumber;
		r.bits = bits;
		return r;
	}

	public RtxNumberRequestBuilder mergeFrom(RtxNumberRequest o) {
		if ((o.bits & 0x1) != 0)
			rtxNumber = o.rtxNumber;
		// ORs the mask, so a field set here stays set after merging.
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			rtxNumber = in.readUInt32(); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
