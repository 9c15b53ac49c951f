/*
 * Stateless builder for EmptyMessage: buildPartial just constructs the message, mergeFrom only
 * forwards o to u(o), and a() returns false for every tag, so no field read from a stream is ever
 * stored.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of EmptyMessage (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class EmptyMessageBuilder extends com.google.a.dd<EmptyMessage, EmptyMessageBuilder> {

	EmptyMessageBuilder(com.google.a.dg parent) {
	}

	public static EmptyMessageBuilder create() {
		return new EmptyMessageBuilder(null);
	}

	@Override
	public EmptyMessage buildPartial() {
		EmptyMessage r = new EmptyMessage(this);
		return r;
	}

	public EmptyMessageBuilder mergeFrom(EmptyMessage o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Every tag is declined, including 8 or 10, which other builders here accept.
		return false;
	}
}
