/*
 * Fills a MobileLoginRequest only from a protobuf stream in a() or from another request in
 * mergeFrom(); there are no setters, so a builder from create() that is built at once yields the
 * initial field values and a zero mask.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MobileLoginRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MobileLoginRequestBuilder extends com.google.a.dd<MobileLoginRequest, MobileLoginRequestBuilder> {
	private int bits;
	private Object mobile = "";
	private Object password = "";
	private Object imei = "";
	private Object version = "";
	private Object deviceType = "";

	MobileLoginRequestBuilder(com.google.a.dg parent) {
	}

	public static MobileLoginRequestBuilder create() {
		return new MobileLoginRequestBuilder(null);
	}

	@Override
	public MobileLoginRequest buildPartial() {
		MobileLoginRequest r = new MobileLoginRequest(this);
		r.mobile = mobile;
		r.password = password;
		r.imei = imei;
		r.version = version;
		r.deviceType = deviceType;
		r.bits = bits;
		return r;
	}

	public MobileLoginRequestBuilder mergeFrom(MobileLoginRequest o) {
		if ((o.bits & 0x1) != 0)
			mobile = o.mobile;
		if ((o.bits & 0x2) != 0)
			password = o.password;
		if ((o.bits & 0x4) != 0)
			imei = o.imei;
		if ((o.bits & 0x8) != 0)
			version = o.version;
		if ((o.bits & 0x10) != 0)
			deviceType = o.deviceType;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Each tag is the field number times eight plus wire type 2, so 10, 18, 26, 34 and 42 are
		// fields 1 to 5, each read through s(in) and marked with bits 0x1 to 0x10.
		switch (tag) {
		case 10:
			mobile = s(in); bits |= 0x1;
			return true;
		case 18:
			password = s(in); bits |= 0x2;
			return true;
		case 26:
			imei = s(in); bits |= 0x4;
			return true;
		case 34:
			version = s(in); bits |= 0x8;
			return true;
		case 42:
			deviceType = s(in); bits |= 0x10;
			return true;
		default:
			return false;
		}
	}
}
