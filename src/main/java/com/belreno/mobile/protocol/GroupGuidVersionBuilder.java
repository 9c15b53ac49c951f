/*
 * Holds a group GUID and a version for GroupGuidVersion. setToken() and setStatus(), or tags 10
 * and 16, set them together with their presence bits, and buildPartial() copies the values and
 * bits across.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GroupGuidVersion (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GroupGuidVersionBuilder extends com.google.a.dd<GroupGuidVersion, GroupGuidVersionBuilder> {
	private int bits;
	private Object groupGuid = "";
	private int version = 0;

	GroupGuidVersionBuilder(com.google.a.dg parent) {
	}

	public static GroupGuidVersionBuilder create() {
		return new GroupGuidVersionBuilder(null);
	}

	public GroupGuidVersionBuilder setToken(String v) {
		groupGuid = v;
		bits |= 0x1;
		return this;
	}

	/**
	 * Stores v as version and marks bit 0x2, so even 0 counts as set.
	 */
	public GroupGuidVersionBuilder setStatus(int v) {
		version = v;
		bits |= 0x2;
		return this;
	}

	@Override
	public GroupGuidVersion buildPartial() {
		GroupGuidVersion r = new GroupGuidVersion(this);
		r.groupGuid = groupGuid;
		r.version = version;
		r.bits = bits;
		return r;
	}

	public GroupGuidVersionBuilder mergeFrom(GroupGuidVersion o) {
		// Copies only the fields o has marked; with o.bits 0x2, only version changes and bits
		// gains 0x2.
		if ((o.bits & 0x1) != 0)
			groupGuid = o.groupGuid;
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
			groupGuid = s(in); bits |= 0x1;
			return true;
		case 16:
			// Tag 16 is field 2 as a varint, (2 << 3) | 0, read as an unsigned 32-bit value.
			version = in.readUInt32(); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
