/*
 * Gathers a userName and KeyValue items for a UserInfoWrapper, either from tags in a() or from
 * another wrapper, and copies them out in buildPartial. Tag 10 is field 1 as a length-delimited
 * value, and tag 18 is field 2 as a nested message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of UserInfoWrapper (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class UserInfoWrapperBuilder extends com.google.a.dd<UserInfoWrapper, UserInfoWrapperBuilder> {
	private int bits;
	private Object userName = "";
	private java.util.List<KeyValue> info = new java.util.ArrayList<KeyValue>();

	UserInfoWrapperBuilder(com.google.a.dg parent) {
	}

	public static UserInfoWrapperBuilder create() {
		return new UserInfoWrapperBuilder(null);
	}

	@Override
	public UserInfoWrapper buildPartial() {
		UserInfoWrapper r = new UserInfoWrapper(this);
		r.userName = userName;
		// The copy keeps the built message apart from items added to this builder later.
		r.info = java.util.Collections.unmodifiableList(new java.util.ArrayList<KeyValue>(info));
		r.bits = bits;
		return r;
	}

	public UserInfoWrapperBuilder mergeFrom(UserInfoWrapper o) {
		if ((o.bits & 0x1) != 0)
			userName = o.userName;
		// Items are appended, so repeated merges accumulate them; userName is replaced only when
		// it is set in o.
		info.addAll(o.info);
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
		case 18:
			info.add(m(in, new KeyValueBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
