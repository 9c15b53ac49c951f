/*
 * Builds KickOutNotice from a message string (bit 0x1) and a KickOutReason (bit 0x2). Input comes
 * from a() or mergeFrom, and buildPartial() copies values and bits into the notice.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of KickOutNotice (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class KickOutNoticeBuilder extends com.google.a.dd<KickOutNotice, KickOutNoticeBuilder> {
	private int bits;
	private Object message = "";
	/**
	 * Stays UNKNOWN_ERROR unless a recognised enum number is read or merged in.
	 */
	private KickOutReason reason = KickOutReason.UNKNOWN_ERROR;

	KickOutNoticeBuilder(com.google.a.dg parent) {
	}

	public static KickOutNoticeBuilder create() {
		return new KickOutNoticeBuilder(null);
	}

	@Override
	public KickOutNotice buildPartial() {
		KickOutNotice r = new KickOutNotice(this);
		r.message = message;
		r.reason = reason;
		r.bitField = bits;
		return r;
	}

	public KickOutNoticeBuilder mergeFrom(KickOutNotice o) {
		if ((o.bitField & 0x1) != 0)
			message = o.message;
		if ((o.bitField & 0x2) != 0)
			reason = o.reason;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			message = s(in); bits |= 0x1;
			return true;
		case 16: {
			int n = in.readEnum();
			KickOutReason v = KickOutReason.forNumber(n);
			// A number forNumber does not know returns null; it goes to u(2, n), using field
			// number 2 (16 >> 3). reason and bit 0x2 are left as they were.
			if (v == null)
				u(2, n);
			else {
				reason = v; bits |= 0x2;
			}
			return true;
		}
		default:
			return false;
		}
	}
}
