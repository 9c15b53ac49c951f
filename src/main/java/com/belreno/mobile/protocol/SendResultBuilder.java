/*
 * Holds a SendResultCode, a message and an error code for a SendResult2, under bits 0x1, 0x2 and
 * 0x4. a() reads field 1 as an enum (tag 8), field 2 as length-delimited text (tag 18) and field 3
 * with readUInt32 (tag 24). mergeFrom copies the marked fields from another SendResult2, and
 * buildPartial hands the values and the mask to a new one.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of SendResult2 (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class SendResultBuilder extends com.google.a.dd<SendResult2, SendResultBuilder> {
	private int bits;
	/**
	 * SUCC is the value carried when field 1 was never set.
	 */
	private SendResultCode result = SendResultCode.SUCC;
	private Object message = "";
	private int errorCode = 0;

	SendResultBuilder(com.google.a.dg parent) {
	}

	public static SendResultBuilder create() {
		return new SendResultBuilder(null);
	}

	@Override
	public SendResult2 buildPartial() {
		SendResult2 r = new SendResult2(this);
		r.result = result;
		r.message = message;
		r.errorCode = errorCode;
		r.bitField0 = bits;
		return r;
	}

	public SendResultBuilder mergeFrom(SendResult2 o) {
		if ((o.bitField0 & 0x1) != 0)
			result = o.result;
		if ((o.bitField0 & 0x2) != 0)
			message = o.message;
		if ((o.bitField0 & 0x4) != 0)
			errorCode = o.errorCode;
		bits |= o.bitField0;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8: {
			int n = in.readEnum();
			SendResultCode v = SendResultCode.forNumber(n);
			// A number with no SendResultCode is passed to u(1, n). result keeps its previous
			// value and bit 0x1 is not set, so an unknown code such as 99 on a fresh builder
			// leaves SUCC with its bit clear.
			if (v == null)
				u(1, n);
			else {
				result = v; bits |= 0x1;
			}
			return true;
		}
		case 18:
			message = s(in); bits |= 0x2;
			return true;
		case 24:
			errorCode = in.readUInt32(); bits |= 0x4;
			return true;
		default:
			return false;
		}
	}
}
