/*
 * Holds a single token string for a TokenInfo, marked by bit 0x1. setSessionId and tag 10 (field
 * 1, length-delimited) in a() both store into token_ and set the bit. mergeFrom copies the token
 * from a TokenInfo only when that message has the bit, and buildPartial passes the value and the
 * mask on.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of TokenInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class TokenInfoBuilder extends com.google.a.dd<TokenInfo, TokenInfoBuilder> {
	private int bits;
	private Object token_ = "";

	TokenInfoBuilder(com.google.a.dg parent) {
	}

	public static TokenInfoBuilder create() {
		return new TokenInfoBuilder(null);
	}

	/**
	 * The value goes into token_, the same field that a() fills.
	 */
	public TokenInfoBuilder setSessionId(String v) {
		token_ = v;
		bits |= 0x1;
		return this;
	}

	@Override
	public TokenInfo buildPartial() {
		TokenInfo r = new TokenInfo(this);
		r.token_ = token_;
		r.bitField0_ = bits;
		return r;
	}

	public TokenInfoBuilder mergeFrom(TokenInfo o) {
		if ((o.bitField0_ & 0x1) != 0)
			token_ = o.token_;
		bits |= o.bitField0_;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			token_ = s(in); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
