/*
 * Fills a UserQuery's three fields from setters, from another query, or from wire tags 10, 16 and
 * 24 (fields 1, 2 and 3). buildPartial passes them, with their presence mask, to the message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of UserQuery (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class UserQueryBuilder extends com.google.a.dd<UserQuery, UserQueryBuilder> {
	private int bits;
	private Object userName = "";
	private int userId = 0;
	private int reqId = 0;

	UserQueryBuilder(com.google.a.dg parent) {
	}

	public static UserQueryBuilder create() {
		return new UserQueryBuilder(null);
	}

	/**
	 * setAccount stores into userName and marks bit 0x1.
	 */
	public UserQueryBuilder setAccount(String v) {
		userName = v;
		bits |= 0x1;
		return this;
	}

	/**
	 * setType stores into reqId with bit 0x4; userId has no setter here and is set only by
	 * mergeFrom or tag 16.
	 */
	public UserQueryBuilder setType(int v) {
		reqId = v;
		bits |= 0x4;
		return this;
	}

	@Override
	public UserQuery buildPartial() {
		UserQuery r = new UserQuery(this);
		r.userName = userName;
		r.userId = userId;
		r.reqId = reqId;
		r.bits = bits;
		return r;
	}

	public UserQueryBuilder mergeFrom(UserQuery o) {
		if ((o.bits & 0x1) != 0)
			userName = o.userName;
		if ((o.bits & 0x2) != 0)
			userId = o.userId;
		if ((o.bits & 0x4) != 0)
			reqId = o.reqId;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			userName = s(in); bits |= 0x1;
			return true;
		case 16:
			// userId is read as an unsigned varint, while reqId below is read as a signed int32.
			userId = in.readUInt32(); bits |= 0x2;
			return true;
		case 24:
			reqId = in.readInt32(); bits |= 0x4;
			return true;
		default:
			return false;
		}
	}
}
