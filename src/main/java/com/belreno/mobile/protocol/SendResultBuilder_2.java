/*
 * Holds a ResultCode, a data value of type com.google.a.f and a retry count for a SendResult,
 * under bits 0x1, 0x2 and 0x4. a() reads field 1 as an enum looked up with ResultCode.valueOf,
 * field 2 from tag 18 and field 3 with readUInt32. mergeFrom and buildPartial move the values and
 * the mask between the builder and a SendResult.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of SendResult (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class SendResultBuilder_2 extends com.google.a.dd<SendResult, SendResultBuilder_2> {
	private int bits;
	private ResultCode resultCode = ResultCode.SUCC;
	/**
	 * Starts as com.google.a.f.a with bit 0x2 clear.
	 */
	private com.google.a.f data = com.google.a.f.a;
	private int retryCount = 0;

	SendResultBuilder_2(com.google.a.dg parent) {
	}

	public static SendResultBuilder_2 create() {
		return new SendResultBuilder_2(null);
	}

	@Override
	public SendResult buildPartial() {
		SendResult r = new SendResult(this);
		r.resultCode = resultCode;
		r.data = data;
		r.retryCount = retryCount;
		r.bitField0 = bits;
		return r;
	}

	/**
	 * A field is taken from o only when its bit is set there, so an o.bitField0 of 0x6 copies data
	 * and retryCount and keeps resultCode.
	 */
	public SendResultBuilder_2 mergeFrom(SendResult o) {
		if ((o.bitField0 & 0x1) != 0)
			resultCode = o.resultCode;
		if ((o.bitField0 & 0x2) != 0)
			data = o.data;
		if ((o.bitField0 & 0x4) != 0)
			retryCount = o.retryCount;
		bits |= o.bitField0;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8: {
			int n = in.readEnum();
			ResultCode v = ResultCode.valueOf(n);
			// Enum numbers with no match go to u(1, n), leaving resultCode and bit 0x1 untouched.
			if (v == null)
				u(1, n);
			else {
				resultCode = v; bits |= 0x1;
			}
			return true;
		}
		case 18:
			data = s(in); bits |= 0x2;
			return true;
		case 24:
			retryCount = in.readUInt32(); bits |= 0x4;
			return true;
		default:
			return false;
		}
	}
}
