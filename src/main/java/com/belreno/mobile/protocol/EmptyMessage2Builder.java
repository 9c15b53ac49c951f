/*
 * Stateless builder for EmptyMessage2: buildPartial just constructs the message, mergeFrom only
 * forwards o to u(o), and a() returns false for every tag, so no field read from a stream is ever
 * stored.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of EmptyMessage2 (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class EmptyMessage2Builder extends com.google.a.dd<EmptyMessage2, EmptyMessage2Builder> {

	EmptyMessage2Builder(com.google.a.dg parent) {
	}

	public static EmptyMessage2Builder create() {
		return new EmptyMessage2Builder(null);
	}

	@Override
	public EmptyMessage2 buildPartial() {
		EmptyMessage2 r = new EmptyMessage2(this);
		return r;
	}

	public EmptyMessage2Builder mergeFrom(EmptyMessage2 o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Every tag is declined, including 8 or 10, which other builders here accept.
		return false;
	}
}
