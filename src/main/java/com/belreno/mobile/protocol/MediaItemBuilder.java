/*
 * Builds MediaItem from a MediaType, three strings and four unsigned integers. These are fields 1
 * to 8, each with its own presence bit from 0x1 to 0x80. Values come from chained setters, from
 * a() by wire tag, or from another item through mergeFrom. buildPartial() copies every value plus
 * the mask into the message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MediaItem (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MediaItemBuilder extends com.google.a.dd<MediaItem, MediaItemBuilder> {
	private int bits;
	private MediaType type = MediaType.IMG;
	private Object name = "";
	private Object path = "";
	private Object extra = "";
	private int width = 0;
	private int height = 0;
	private int duration = 0;
	private int size = 0;

	MediaItemBuilder(com.google.a.dg parent) {
	}

	public static MediaItemBuilder create() {
		return new MediaItemBuilder(null);
	}

	/**
	 * Each setter stores its value, ORs in one presence bit and returns this for chaining; a bit
	 * once set is never cleared by these setters.
	 */
	public MediaItemBuilder setType(MediaType v) {
		type = v;
		bits |= 0x1;
		return this;
	}

	public MediaItemBuilder setName(String v) {
		name = v;
		bits |= 0x2;
		return this;
	}

	public MediaItemBuilder setPath(String v) {
		path = v;
		bits |= 0x4;
		return this;
	}

	public MediaItemBuilder setExtra(String v) {
		extra = v;
		bits |= 0x8;
		return this;
	}

	public MediaItemBuilder setSize(int v) {
		width = v;
		bits |= 0x10;
		return this;
	}

	public MediaItemBuilder setDuration(int v) {
		height = v;
		bits |= 0x20;
		return this;
	}

	public MediaItemBuilder setTimestamp(int v) {
		duration = v;
		bits |= 0x40;
		return this;
	}

	@Override
	public MediaItem buildPartial() {
		MediaItem r = new MediaItem(this);
		r.type = type;
		r.name = name;
		r.path = path;
		r.extra = extra;
		r.width = width;
		r.height = height;
		r.duration = duration;
		r.size = size;
		// The mask goes over as is, so MediaItem sees exactly which of the eight fields were set
		// here, read or merged.
		r.bits = bits;
		return r;
	}

	public MediaItemBuilder mergeFrom(MediaItem o) {
		// Only fields flagged in o.bits overwrite this builder. For example, o.bits 0x81 copies
		// type and size and leaves the other six untouched.
		if ((o.bits & 0x1) != 0)
			type = o.type;
		if ((o.bits & 0x2) != 0)
			name = o.name;
		if ((o.bits & 0x4) != 0)
			path = o.path;
		if ((o.bits & 0x8) != 0)
			extra = o.extra;
		if ((o.bits & 0x10) != 0)
			width = o.width;
		if ((o.bits & 0x20) != 0)
			height = o.height;
		if ((o.bits & 0x40) != 0)
			duration = o.duration;
		if ((o.bits & 0x80) != 0)
			size = o.size;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8: {
			int n = in.readEnum();
			MediaType v = MediaType.forNumber(n);
			// An unrecognised MediaType number goes to u(1, n); type stays IMG or its earlier
			// value and bit 0x1 is not set.
			if (v == null)
				u(1, n);
			else {
				type = v; bits |= 0x1;
			}
			return true;
		}
		// Tags 18, 26 and 34 are fields 2 to 4, length-delimited (for example 4 << 3 | 2 = 34).
		case 18:
			name = s(in); bits |= 0x2;
			return true;
		case 26:
			path = s(in); bits |= 0x4;
			return true;
		case 34:
			extra = s(in); bits |= 0x8;
			return true;
		// Tags 40, 48, 56 and 64 are fields 5 to 8 as varints (for example 8 << 3 | 0 = 64). Each
		// is read with readUInt32, so large values come out negative.
		case 40:
			width = in.readUInt32(); bits |= 0x10;
			return true;
		case 48:
			height = in.readUInt32(); bits |= 0x20;
			return true;
		case 56:
			duration = in.readUInt32(); bits |= 0x40;
			return true;
		case 64:
			size = in.readUInt32(); bits |= 0x80;
			return true;
		default:
			return false;
		}
	}
}
