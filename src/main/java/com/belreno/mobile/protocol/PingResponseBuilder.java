/*
 * Builds a PingResponse, which has no fields: buildPartial() only constructs it, and mergeFrom()
 * just hands o to u(o).
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of PingResponse (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class PingResponseBuilder extends com.google.a.dd<PingResponse, PingResponseBuilder> {

	PingResponseBuilder(com.google.a.dg parent) {
	}

	public static PingResponseBuilder create() {
		return new PingResponseBuilder(null);
	}

	@Override
	public PingResponse buildPartial() {
		PingResponse r = new PingResponse(this);
		return r;
	}

	public PingResponseBuilder mergeFrom(PingResponse o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Returns false for every tag because no field exists to claim it.
		return false;
	}
}
