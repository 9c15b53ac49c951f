/*
 * Builds a PingRequest, a message with no fields of its own: buildPartial() only constructs it,
 * and mergeFrom() does nothing but pass o to u(o).
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of PingRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class PingRequestBuilder extends com.google.a.dd<PingRequest, PingRequestBuilder> {

	PingRequestBuilder(com.google.a.dg parent) {
	}

	public static PingRequestBuilder create() {
		return new PingRequestBuilder(null);
	}

	@Override
	public PingRequest buildPartial() {
		PingRequest r = new PingRequest(this);
		return r;
	}

	public PingRequestBuilder mergeFrom(PingRequest o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Every tag is refused, since there is no field to read.
		return false;
	}
}
