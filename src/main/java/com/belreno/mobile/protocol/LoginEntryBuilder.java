/*
 * Builds LoginEntry from a ServerType (bit 0x1) and a nested ServerAddress (bit 0x2). Values are
 * read in a() or taken from another entry in mergeFrom, then copied with the bits in
 * buildPartial().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of LoginEntry (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class LoginEntryBuilder extends com.google.a.dd<LoginEntry, LoginEntryBuilder> {
	private int bits;
	private ServerType type = ServerType.FILE_SERVER;
	/**
	 * Starts as ServerAddress's shared default instance, so an unset address is never null.
	 */
	private ServerAddress address = ServerAddress.getDefaultInstance();

	LoginEntryBuilder(com.google.a.dg parent) {
	}

	public static LoginEntryBuilder create() {
		return new LoginEntryBuilder(null);
	}

	@Override
	public LoginEntry buildPartial() {
		LoginEntry r = new LoginEntry(this);
		r.type = type;
		r.address = address;
		r.bitField = bits;
		return r;
	}

	public LoginEntryBuilder mergeFrom(LoginEntry o) {
		if ((o.bitField & 0x1) != 0)
			type = o.type;
		if ((o.bitField & 0x2) != 0)
			address = o.address;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8: {
			int n = in.readEnum();
			ServerType v = ServerType.forNumber(n);
			// Tag 8 is field 1 as a varint; an enum number ServerType does not know goes to u(1,
			// n), and type and bit 0x1 stay unchanged.
			if (v == null)
				u(1, n);
			else {
				type = v; bits |= 0x1;
			}
			return true;
		}
		case 18:
			// Tag 18 is field 2; a fresh ServerAddressBuilder is given to m(in, ...), and the
			// result replaces address rather than combining with an earlier one.
			address = m(in, new ServerAddressBuilder(null)); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
