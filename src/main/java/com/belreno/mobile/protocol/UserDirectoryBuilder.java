/*
 * Collects rtxNumber and the three repeated lists for a UserDirectory, from a wire stream or from
 * another message, then freezes them in buildPartial. Each list is a mutable ArrayList that a()
 * and mergeFrom only append to, so the order of arrival is kept.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of UserDirectory (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class UserDirectoryBuilder extends com.google.a.dd<UserDirectory, UserDirectoryBuilder> {
	private int bits;
	private int rtxNumber = 0;
	private java.util.List<RequestInfo> dept = new java.util.ArrayList<RequestInfo>();
	private java.util.List<CodedNameList> deptUser = new java.util.ArrayList<CodedNameList>();
	private java.util.List<UserDetail> userInfo = new java.util.ArrayList<UserDetail>();

	UserDirectoryBuilder(com.google.a.dg parent) {
	}

	public static UserDirectoryBuilder create() {
		return new UserDirectoryBuilder(null);
	}

	@Override
	public UserDirectory buildPartial() {
		UserDirectory r = new UserDirectory(this);
		r.rtxNumber = rtxNumber;
		// Copying before wrapping means later appends to this builder never show up in a message
		// already built.
		r.dept = java.util.Collections.unmodifiableList(new java.util.ArrayList<RequestInfo>(dept));
		r.deptUser = java.util.Collections.unmodifiableList(new java.util.ArrayList<CodedNameList>(deptUser));
		r.userInfo = java.util.Collections.unmodifiableList(new java.util.ArrayList<UserDetail>(userInfo));
		r.bits = bits;
		return r;
	}

	public UserDirectoryBuilder mergeFrom(UserDirectory o) {
		if ((o.bits & 0x1) != 0)
			rtxNumber = o.rtxNumber;
		// Merging appends rather than replaces: merging the same directory twice doubles every
		// list, duplicates included.
		dept.addAll(o.dept);
		deptUser.addAll(o.deptUser);
		userInfo.addAll(o.userInfo);
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			rtxNumber = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			// Tags 18, 26 and 34 are fields 2, 3 and 4 with wire type 2; each occurrence reads one
			// nested message through m with a fresh child builder and appends it.
			dept.add(m(in, new RequestInfoBuilder(null)));
			return true;
		case 26:
			deptUser.add(m(in, new CodedNameListBuilder(null)));
			return true;
		case 34:
			userInfo.add(m(in, new UserDetailBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
