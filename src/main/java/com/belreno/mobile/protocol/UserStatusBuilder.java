/*
 * Collects a name and an OnlineStatus for a UserStatus, from tag 10 (field 1, length-delimited),
 * tag 16 (field 2, varint) or another UserStatus. buildPartial passes them, with bits, to the
 * message. Both bits must end up set for the built message's i() to return true.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of UserStatus (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class UserStatusBuilder extends com.google.a.dd<UserStatus, UserStatusBuilder> {
	private int bits;
	private Object name = "";
	/**
	 * Starts at OFFLINE, the same default the message's initFields uses.
	 */
	private OnlineStatus status = OnlineStatus.OFFLINE;

	UserStatusBuilder(com.google.a.dg parent) {
	}

	public static UserStatusBuilder create() {
		return new UserStatusBuilder(null);
	}

	@Override
	public UserStatus buildPartial() {
		UserStatus r = new UserStatus(this);
		r.name = name;
		r.status = status;
		r.bits = bits;
		return r;
	}

	public UserStatusBuilder mergeFrom(UserStatus o) {
		if ((o.bits & 0x1) != 0)
			name = o.name;
		if ((o.bits & 0x2) != 0)
			status = o.status;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			name = s(in); bits |= 0x1;
			return true;
		case 16: {
			int n = in.readEnum();
			OnlineStatus v = OnlineStatus.valueOf(n);
			// An unknown enum number goes to u(2, n) and leaves status and bit 0x2 untouched, so
			// the built message fails i() unless a valid status arrives later.
			if (v == null)
				u(2, n);
			else {
				status = v; bits |= 0x2;
			}
			return true;
		}
		default:
			return false;
		}
	}
}
