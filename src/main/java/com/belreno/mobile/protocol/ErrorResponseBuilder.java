/*
 * Collects an ErrorResponse's message text and ErrorCode, read from tags 10 and 16 or merged from
 * another ErrorResponse. buildPartial() copies both into the message along with their presence
 * bits.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ErrorResponse (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ErrorResponseBuilder extends com.google.a.dd<ErrorResponse, ErrorResponseBuilder> {
	/**
	 * 0x1 marks message_ as set and 0x2 marks code_; mergeFrom() ORs in the source's bits, so
	 * fields set earlier stay marked.
	 */
	private int bits;
	private Object message_ = "";
	private ErrorCode code_ = ErrorCode.UNKNOWN_ERROR;

	ErrorResponseBuilder(com.google.a.dg parent) {
	}

	public static ErrorResponseBuilder create() {
		return new ErrorResponseBuilder(null);
	}

	@Override
	public ErrorResponse buildPartial() {
		ErrorResponse r = new ErrorResponse(this);
		r.message_ = message_;
		r.code_ = code_;
		r.bitField0_ = bits;
		return r;
	}

	public ErrorResponseBuilder mergeFrom(ErrorResponse o) {
		if ((o.bitField0_ & 0x1) != 0)
			message_ = o.message_;
		if ((o.bitField0_ & 0x2) != 0)
			code_ = o.code_;
		bits |= o.bitField0_;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			// Tag 10 is field 1, length-delimited, (1 << 3) | 2; each value from s(in) replaces
			// any earlier message_, so the last occurrence wins.
			message_ = s(in); bits |= 0x1;
			return true;
		case 16: {
			int n = in.readEnum();
			ErrorCode v = ErrorCode.forNumber(n);
			// Numbers that ErrorCode.forNumber() rejects leave code_ and bit 0x2 unchanged and go
			// to u with field number 2.
			if (v == null)
				u(2, n);
			else {
				code_ = v; bits |= 0x2;
			}
			return true;
		}
		default:
			return false;
		}
	}
}
