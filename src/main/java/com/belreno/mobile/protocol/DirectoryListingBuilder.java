/*
 * Builds a DirectoryListing from a directory name, two lists of DirectoryEntry (files and
 * subdirectories) and a list of tag strings, filled by mergeFrom or by a(); only directory has a
 * presence bit (0x1). Entries are parsed one per tag into fresh DirectoryEntryBuilders, and
 * buildPartial hands out unmodifiable copies of both entry lists.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of DirectoryListing (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class DirectoryListingBuilder extends com.google.a.dd<DirectoryListing, DirectoryListingBuilder> {
	private int bits;
	private Object directory = "";
	private java.util.List<DirectoryEntry> files = new java.util.ArrayList<DirectoryEntry>();
	private java.util.List<DirectoryEntry> subdirectories = new java.util.ArrayList<DirectoryEntry>();
	private com.google.a.dy tags = new com.google.a.dx();

	DirectoryListingBuilder(com.google.a.dg parent) {
	}

	public static DirectoryListingBuilder create() {
		return new DirectoryListingBuilder(null);
	}

	@Override
	public DirectoryListing buildPartial() {
		DirectoryListing r = new DirectoryListing(this);
		r.directory = directory;
		r.files = java.util.Collections.unmodifiableList(new java.util.ArrayList<DirectoryEntry>(files));
		r.subdirectories = java.util.Collections.unmodifiableList(new java.util.ArrayList<DirectoryEntry>(subdirectories));
		r.tags = new com.google.a.dx(tags);
		r.bits = bits;
		return r;
	}

	public DirectoryListingBuilder mergeFrom(DirectoryListing o) {
		if ((o.bits & 0x1) != 0)
			directory = o.directory;
		// All three lists append, so merging concatenates in order; directory is replaced only
		// when o has bit 0x1.
		files.addAll(o.files);
		subdirectories.addAll(o.subdirectories);
		tags.addAll(o.tags);
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			directory = s(in); bits |= 0x1;
			return true;
		// Files and subdirectories share the DirectoryEntry type and differ only by tag: 18 is
		// field 2, 26 is field 3.
		case 18:
			files.add(m(in, new DirectoryEntryBuilder(null)));
			return true;
		case 26:
			subdirectories.add(m(in, new DirectoryEntryBuilder(null)));
			return true;
		case 34:
			tags.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
