/*
 * Builder for the field-less LogoutResponse; buildPartial() only runs the constructor, and
 * mergeFrom only passes o to u().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of LogoutResponse (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class LogoutResponseBuilder extends com.google.a.dd<LogoutResponse, LogoutResponseBuilder> {

	LogoutResponseBuilder(com.google.a.dg parent) {
	}

	public static LogoutResponseBuilder create() {
		return new LogoutResponseBuilder(null);
	}

	@Override
	public LogoutResponse buildPartial() {
		LogoutResponse r = new LogoutResponse(this);
		return r;
	}

	public LogoutResponseBuilder mergeFrom(LogoutResponse o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Recognises no tag, so every field read from the wire is left to the caller of a().
		return false;
	}
}
