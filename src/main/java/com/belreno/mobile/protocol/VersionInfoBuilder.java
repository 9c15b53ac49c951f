/*
 * Collects version, fileKey, decryptKey and orgId for a VersionInfo from tags 8, 18, 26 and 32,
 * which are fields 1 to 4 with varint, length-delimited, length-delimited and varint wire types.
 * It can also take them from another VersionInfo. buildPartial hands them over with the bits mask.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of VersionInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class VersionInfoBuilder extends com.google.a.dd<VersionInfo, VersionInfoBuilder> {
	private int bits;
	private int version = 0;
	private Object fileKey = "";
	private com.google.a.f decryptKey = com.google.a.f.a;
	private int orgId = 0;

	VersionInfoBuilder(com.google.a.dg parent) {
	}

	public static VersionInfoBuilder create() {
		return new VersionInfoBuilder(null);
	}

	@Override
	public VersionInfo buildPartial() {
		VersionInfo r = new VersionInfo(this);
		r.version = version;
		r.fileKey = fileKey;
		r.decryptKey = decryptKey;
		r.orgId = orgId;
		r.bits = bits;
		return r;
	}

	/**
	 * Only fields flagged in o.bits replace this builder's values; unflagged ones keep their
	 * current values, and the masks are OR-ed.
	 */
	public VersionInfoBuilder mergeFrom(VersionInfo o) {
		if ((o.bits & 0x1) != 0)
			version = o.version;
		if ((o.bits & 0x2) != 0)
			fileKey = o.fileKey;
		if ((o.bits & 0x4) != 0)
			decryptKey = o.decryptKey;
		if ((o.bits & 0x8) != 0)
			orgId = o.orgId;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			version = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			fileKey = s(in); bits |= 0x2;
			return true;
		case 26:
			// decryptKey is read with the same s(in) call as fileKey.
			decryptKey = s(in); bits |= 0x4;
			return true;
		case 32:
			// orgId, like version, is read as an unsigned varint into an int field.
			orgId = in.readUInt32(); bits |= 0x8;
			return true;
		default:
			return false;
		}
	}
}
