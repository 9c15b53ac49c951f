/*
 * Holds a code plus message and detail text for a ResultMessage, with bits 0x1, 0x2 and 0x4
 * marking which were set. a() reads tag 8 (field 1, varint) into code, and tags 18 and 26 (fields
 * 2 and 3, length-delimited) into message and detail. mergeFrom copies only the marked fields from
 * another ResultMessage, and buildPartial hands the values and the mask to a new one.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ResultMessage (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ResultMessageBuilder extends com.google.a.dd<ResultMessage, ResultMessageBuilder> {
	private int bits;
	private int code = 0;
	private Object message = "";
	private Object detail = "";

	ResultMessageBuilder(com.google.a.dg parent) {
	}

	public static ResultMessageBuilder create() {
		return new ResultMessageBuilder(null);
	}

	@Override
	public ResultMessage buildPartial() {
		ResultMessage r = new ResultMessage(this);
		r.code = code;
		r.message = message;
		r.detail = detail;
		r.bitField = bits;
		return r;
	}

	/**
	 * With an o.bitField of 0x4, only detail is replaced and bits gains 0x4.
	 */
	public ResultMessageBuilder mergeFrom(ResultMessage o) {
		if ((o.bitField & 0x1) != 0)
			code = o.code;
		if ((o.bitField & 0x2) != 0)
			message = o.message;
		if ((o.bitField & 0x4) != 0)
			detail = o.detail;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			code = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			message = s(in); bits |= 0x2;
			return true;
		case 26:
			detail = s(in); bits |= 0x4;
			return true;
		default:
			return false;
		}
	}
}
