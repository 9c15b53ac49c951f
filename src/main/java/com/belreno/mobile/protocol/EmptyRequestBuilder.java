/*
 * Stateless builder for EmptyRequest: buildPartial just constructs the message, mergeFrom only
 * forwards o to u(o), and a() returns false for every tag, so no field read from a stream is ever
 * stored.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of EmptyRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class EmptyRequestBuilder extends com.google.a.dd<EmptyRequest, EmptyRequestBuilder> {

	EmptyRequestBuilder(com.google.a.dg parent) {
	}

	public static EmptyRequestBuilder create() {
		return new EmptyRequestBuilder(null);
	}

	@Override
	public EmptyRequest buildPartial() {
		EmptyRequest r = new EmptyRequest(this);
		return r;
	}

	public EmptyRequestBuilder mergeFrom(EmptyRequest o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Every tag is declined, including 8 or 10, which other builders here accept.
		return false;
	}
}
