/*
 * Assembles LoginResponse from a result enum, a message, a status, a repeated list of LoginEntry,
 * a token, a user id and a poll interval. Presence bits do not follow field numbers, because the
 * list (field 4) has no bit. result, message and status use 0x1 to 0x4, and token, userId and
 * pollInterval (fields 5 to 7) use 0x8, 0x10 and 0x20. a(), mergeFrom and buildPartial() must all
 * keep this same mapping.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of LoginResponse (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class LoginResponseBuilder extends com.google.a.dd<LoginResponse, LoginResponseBuilder> {
	private int bits;
	private LoginResult result = LoginResult.LOGIN_SUCCESS;
	private Object message = "";
	private int status = 0;
	private java.util.List<LoginEntry> entries = new java.util.ArrayList<LoginEntry>();
	private Object token = "";
	private int userId = 0;
	private int pollInterval = 0;

	LoginResponseBuilder(com.google.a.dg parent) {
	}

	public static LoginResponseBuilder create() {
		return new LoginResponseBuilder(null);
	}

	@Override
	public LoginResponse buildPartial() {
		LoginResponse r = new LoginResponse(this);
		r.result = result;
		r.message = message;
		r.status = status;
		// A snapshot copy wrapped unmodifiable, so entries added later stay out of the built
		// response.
		r.entries = java.util.Collections.unmodifiableList(new java.util.ArrayList<LoginEntry>(entries));
		r.token = token;
		r.userId = userId;
		r.pollInterval = pollInterval;
		r.bitField = bits;
		return r;
	}

	public LoginResponseBuilder mergeFrom(LoginResponse o) {
		if ((o.bitField & 0x1) != 0)
			result = o.result;
		if ((o.bitField & 0x2) != 0)
			message = o.message;
		if ((o.bitField & 0x4) != 0)
			status = o.status;
		// Entries are always appended, whatever o's bits say, so merging twice duplicates them.
		entries.addAll(o.entries);
		if ((o.bitField & 0x8) != 0)
			token = o.token;
		if ((o.bitField & 0x10) != 0)
			userId = o.userId;
		if ((o.bitField & 0x20) != 0)
			pollInterval = o.pollInterval;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8: {
			int n = in.readEnum();
			LoginResult v = LoginResult.forNumber(n);
			// An unrecognised LoginResult number goes to u(1, n); result keeps LOGIN_SUCCESS or
			// its earlier value, and bit 0x1 is not set.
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
			status = in.readUInt32(); bits |= 0x4;
			return true;
		// Tag 34 is field 4, length-delimited (4 << 3 | 2); each occurrence appends one entry
		// built through LoginEntryBuilder.
		case 34:
			entries.add(m(in, new LoginEntryBuilder(null)));
			return true;
		case 42:
			token = s(in); bits |= 0x8;
			return true;
		// Tags 48 and 56 are fields 6 and 7 as varints, read with readUInt32, so values above 2^31
		// - 1 come out negative.
		case 48:
			userId = in.readUInt32(); bits |= 0x10;
			return true;
		case 56:
			pollInterval = in.readUInt32(); bits |= 0x20;
			return true;
		default:
			return false;
		}
	}
}
