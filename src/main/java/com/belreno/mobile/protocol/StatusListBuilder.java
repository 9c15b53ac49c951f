/*
 * Builds a StatusList from a name, a list of UserStatus entries and a version. name and version
 * carry bits 0x1 and 0x2; users has no bit and counts as unset only when empty. a() handles tags
 * 10, 18 and 24 (fields 1 to 3), and each tag 18 appends one UserStatus made through m with a
 * fresh UserStatusBuilder.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of StatusList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class StatusListBuilder extends com.google.a.dd<StatusList, StatusListBuilder> {
	private int bits;
	private Object name = "";
	private java.util.List<UserStatus> users = new java.util.ArrayList<UserStatus>();
	private int version = 0;

	StatusListBuilder(com.google.a.dg parent) {
	}

	public static StatusListBuilder create() {
		return new StatusListBuilder(null);
	}

	@Override
	public StatusList buildPartial() {
		StatusList r = new StatusList(this);
		r.name = name;
		// Copied into an unmodifiable list, so the built StatusList is unaffected by later
		// appends.
		r.users = java.util.Collections.unmodifiableList(new java.util.ArrayList<UserStatus>(users));
		r.version = version;
		r.bits = bits;
		return r;
	}

	public StatusListBuilder mergeFrom(StatusList o) {
		if ((o.bits & 0x1) != 0)
			name = o.name;
		// Users are always appended, even when o has no bits set, while name and version follow
		// their bits; bit 0x2 belongs to version, which is field 3.
		users.addAll(o.users);
		if ((o.bits & 0x2) != 0)
			version = o.version;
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
		case 18:
			users.add(m(in, new UserStatusBuilder(null)));
			return true;
		case 24:
			version = in.readInt32(); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
