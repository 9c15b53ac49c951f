/*
 * Builder for EmptyAck with no state: buildPartial creates the message, mergeFrom only forwards to
 * u(o), and a() declines every tag by returning false, so nothing read from a stream is ever kept
 * here.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of EmptyAck (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class EmptyAckBuilder extends com.google.a.dd<EmptyAck, EmptyAckBuilder> {

	EmptyAckBuilder(com.google.a.dg parent) {
	}

	public static EmptyAckBuilder create() {
		return new EmptyAckBuilder(null);
	}

	@Override
	public EmptyAck buildPartial() {
		EmptyAck r = new EmptyAck(this);
		return r;
	}

	public EmptyAckBuilder mergeFrom(EmptyAck o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		return false;
	}
}
