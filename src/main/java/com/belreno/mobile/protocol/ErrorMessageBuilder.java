/*
 * Holds an ErrorMessage's unsigned code and its AgentErrorCode while they are read from a
 * CodedInputStream or merged from another ErrorMessage. buildPartial() then copies both values and
 * their presence bits into a new message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ErrorMessage (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ErrorMessageBuilder extends com.google.a.dd<ErrorMessage, ErrorMessageBuilder> {
	/**
	 * Presence bits: 0x1 marks code as set and 0x2 marks error as set; both start clear.
	 */
	private int bits;
	private int code = 0;
	private AgentErrorCode error = AgentErrorCode.UNKNOWN_ERROR;

	ErrorMessageBuilder(com.google.a.dg parent) {
	}

	public static ErrorMessageBuilder create() {
		return new ErrorMessageBuilder(null);
	}

	@Override
	public ErrorMessage buildPartial() {
		ErrorMessage r = new ErrorMessage(this);
		r.code = code;
		r.error = error;
		r.bitField = bits;
		return r;
	}

	public ErrorMessageBuilder mergeFrom(ErrorMessage o) {
		// Only fields whose bit is set in o overwrite this builder, and the OR keeps bits already
		// set here; for example, bits 0x1 merged with o.bitField 0x2 gives 0x3.
		if ((o.bitField & 0x1) != 0)
			code = o.code;
		if ((o.bitField & 0x2) != 0)
			error = o.error;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			// Tag 8 is field 1 read as a varint, (1 << 3) | 0.
			code = in.readUInt32(); bits |= 0x1;
			return true;
		case 16: {
			int n = in.readEnum();
			AgentErrorCode v = AgentErrorCode.forNumber(n);
			// An unknown enum number leaves error and bit 0x2 untouched; the raw number goes to u
			// with field number 2 instead.
			if (v == null)
				u(2, n);
			else {
				error = v; bits |= 0x2;
			}
			return true;
		}
		default:
			return false;
		}
	}
}
