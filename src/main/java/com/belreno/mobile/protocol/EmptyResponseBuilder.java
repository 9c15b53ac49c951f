/*
 * Builds EmptyResponse, a message with no fields: buildPartial() wraps this builder in a new
 * message, and mergeFrom() has nothing to copy, so it only hands the source to u().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of EmptyResponse (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class EmptyResponseBuilder extends com.google.a.dd<EmptyResponse, EmptyResponseBuilder> {

	EmptyResponseBuilder(com.google.a.dg parent) {
	}

	public static EmptyResponseBuilder create() {
		return new EmptyResponseBuilder(null);
	}

	@Override
	public EmptyResponse buildPartial() {
		EmptyResponse r = new EmptyResponse(this);
		return r;
	}

	public EmptyResponseBuilder mergeFrom(EmptyResponse o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		return false;
	}
}
