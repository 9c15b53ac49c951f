/*
 * Holds two string fields, title_ and summary_, for a UserInfo; four setters, mergeFrom or a()
 * fill them, and buildPartial copies them together with their presence mask.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of UserInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class UserInfoBuilder extends com.google.a.dd<UserInfo, UserInfoBuilder> {
	private int bits;
	private Object title_ = "";
	private Object summary_ = "";

	UserInfoBuilder(com.google.a.dg parent) {
	}

	public static UserInfoBuilder create() {
		return new UserInfoBuilder(null);
	}

	public UserInfoBuilder setTitle(String v) {
		title_ = v;
		bits |= 0x1;
		return this;
	}

	/**
	 * setId writes the same field and bit as setTitle, so whichever of the two runs last decides
	 * title_.
	 */
	public UserInfoBuilder setId(String v) {
		title_ = v;
		bits |= 0x1;
		return this;
	}

	public UserInfoBuilder setSummary(String v) {
		summary_ = v;
		bits |= 0x2;
		return this;
	}

	/**
	 * Likewise, setName and setSummary both store into summary_ with bit 0x2.
	 */
	public UserInfoBuilder setName(String v) {
		summary_ = v;
		bits |= 0x2;
		return this;
	}

	@Override
	public UserInfo buildPartial() {
		UserInfo r = new UserInfo(this);
		r.title_ = title_;
		r.summary_ = summary_;
		// The message keeps its mask in bitField, which mergeFrom reads back.
		r.bitField = bits;
		return r;
	}

	public UserInfoBuilder mergeFrom(UserInfo o) {
		if ((o.bitField & 0x1) != 0)
			title_ = o.title_;
		if ((o.bitField & 0x2) != 0)
			summary_ = o.summary_;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1 and tag 18 is field 2, both length-delimited; s(in) supplies the
		// stored value.
		case 10:
			title_ = s(in); bits |= 0x1;
			return true;
		case 18:
			summary_ = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
