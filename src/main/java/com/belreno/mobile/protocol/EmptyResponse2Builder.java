/*
 * Builds the field-less EmptyResponse2: create() starts a builder with no parent, buildPartial()
 * passes this builder to the message constructor, and mergeFrom() has nothing to copy, so it only
 * forwards the source to u().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of EmptyResponse2 (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class EmptyResponse2Builder extends com.google.a.dd<EmptyResponse2, EmptyResponse2Builder> {

	EmptyResponse2Builder(com.google.a.dg parent) {
	}

	public static EmptyResponse2Builder create() {
		return new EmptyResponse2Builder(null);
	}

	@Override
	public EmptyResponse2 buildPartial() {
		EmptyResponse2 r = new EmptyResponse2(this);
		return r;
	}

	public EmptyResponse2Builder mergeFrom(EmptyResponse2 o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		return false;
	}
}
