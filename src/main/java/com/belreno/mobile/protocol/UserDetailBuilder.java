/*
 * Accumulates the ten fields of a UserDetail and copies them into a new message in buildPartial.
 * The fields come either from another UserDetail through mergeFrom or from wire tags through a().
 * Each time a field is set, one bit is also set in bits, and buildPartial hands that mask to the
 * message so it can tell set fields from defaults.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of UserDetail (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class UserDetailBuilder extends com.google.a.dd<UserDetail, UserDetailBuilder> {
	/**
	 * One presence bit per field in declaration order, from 0x1 for userName up to 0x200 for
	 * sortId; a field whose bit is clear keeps the default in its initializer.
	 */
	private int bits;
	private Object userName = "";
	private int userId = 0;
	private Object name = "";
	private Gender gender = Gender.MALE;
	private Object mobile = "";
	private Object email = "";
	private Object phone = "";
	private int age = 0;
	private Object position = "";
	private int sortId = 0;

	UserDetailBuilder(com.google.a.dg parent) {
	}

	public static UserDetailBuilder create() {
		return new UserDetailBuilder(null);
	}

	@Override
	public UserDetail buildPartial() {
		// Object fields are passed by reference, so the message holds whichever String or
		// com.google.a.f value the builder held at this moment.
		UserDetail r = new UserDetail(this);
		r.userName = userName;
		r.userId = userId;
		r.name = name;
		r.gender = gender;
		r.mobile = mobile;
		r.email = email;
		r.phone = phone;
		r.age = age;
		r.position = position;
		r.sortId = sortId;
		r.bits = bits;
		return r;
	}

	/**
	 * Only fields whose bit is set in o overwrite this builder's values, and then the masks are
	 * OR-ed: a builder at 0x1 merged with o.bits 0x6 ends at 0x7 and keeps its own userName.
	 */
	public UserDetailBuilder mergeFrom(UserDetail o) {
		if ((o.bits & 0x1) != 0)
			userName = o.userName;
		if ((o.bits & 0x2) != 0)
			userId = o.userId;
		if ((o.bits & 0x4) != 0)
			name = o.name;
		if ((o.bits & 0x8) != 0)
			gender = o.gender;
		if ((o.bits & 0x10) != 0)
			mobile = o.mobile;
		if ((o.bits & 0x20) != 0)
			email = o.email;
		if ((o.bits & 0x40) != 0)
			phone = o.phone;
		if ((o.bits & 0x80) != 0)
			age = o.age;
		if ((o.bits & 0x100) != 0)
			position = o.position;
		if ((o.bits & 0x200) != 0)
			sortId = o.sortId;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Tags follow protobuf's (field number << 3) | wire type: 10 is field 1 length-delimited,
		// 16 is field 2 varint, and so on up to 80 for field 10 varint. Returning false leaves the
		// tag unhandled by this method.
		switch (tag) {
		case 10:
			userName = s(in); bits |= 0x1;
			return true;
		case 16:
			userId = in.readUInt32(); bits |= 0x2;
			return true;
		case 26:
			name = s(in); bits |= 0x4;
			return true;
		case 32: {
			int n = in.readEnum();
			Gender v = Gender.forNumber(n);
			// An enum number with no matching Gender is passed to u(4, n), and gender and bit 0x8
			// stay as they were.
			if (v == null)
				u(4, n);
			else {
				gender = v; bits |= 0x8;
			}
			return true;
		}
		case 42:
			mobile = s(in); bits |= 0x10;
			return true;
		case 50:
			email = s(in); bits |= 0x20;
			return true;
		case 58:
			phone = s(in); bits |= 0x40;
			return true;
		case 64:
			age = in.readUInt32(); bits |= 0x80;
			return true;
		case 74:
			position = s(in); bits |= 0x100;
			return true;
		case 80:
			sortId = in.readInt32(); bits |= 0x200;
			return true;
		default:
			return false;
		}
	}
}
