/*
 * Collects a DirectoryEntry's guid, version, title and user strings, filled by mergeFrom or by
 * a(), and copies them with the presence mask into a new DirectoryEntry in buildPartial.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of DirectoryEntry (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class DirectoryEntryBuilder extends com.google.a.dd<DirectoryEntry, DirectoryEntryBuilder> {
	private int bits;
	private Object groupGuid = "";
	private int version = 0;
	private Object title = "";
	private com.google.a.dy userList = new com.google.a.dx();

	DirectoryEntryBuilder(com.google.a.dg parent) {
	}

	public static DirectoryEntryBuilder create() {
		return new DirectoryEntryBuilder(null);
	}

	@Override
	public DirectoryEntry buildPartial() {
		DirectoryEntry r = new DirectoryEntry(this);
		r.groupGuid = groupGuid;
		r.version = version;
		r.title = title;
		r.userList = new com.google.a.dx(userList);
		r.bits = bits;
		return r;
	}

	public DirectoryEntryBuilder mergeFrom(DirectoryEntry o) {
		if ((o.bits & 0x1) != 0)
			groupGuid = o.groupGuid;
		if ((o.bits & 0x2) != 0)
			version = o.version;
		if ((o.bits & 0x4) != 0)
			title = o.title;
		// User strings append, so a merge adds o's strings after those already here, duplicates
		// kept; the single fields are replaced only where o's bit is set.
		userList.addAll(o.userList);
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		// Tag 10 is field 1 and tag 26 field 3, both length-delimited; tag 16 is field 2 as a
		// varint; each tag 34 adds one UTF-8 user string.
		case 10:
			groupGuid = s(in); bits |= 0x1;
			return true;
		case 16:
			version = in.readUInt32(); bits |= 0x2;
			return true;
		case 26:
			title = s(in); bits |= 0x4;
			return true;
		case 34:
			userList.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
