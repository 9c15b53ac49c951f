/*
 * Message type for a media entry: a MediaType, three strings (name, path and extra) and four ints
 * (width, height, duration and size), each with its own presence bit in bits. The string fields
 * hold either a String or a byte form, and their getters convert between the two lazily. i() and
 * j() cache completeness and encoded size. a() calls j() and then writes each present value under
 * numbers 1 to 8, in bit order. parseFrom builds an instance from a byte array through a fresh
 * builder. A shared default instance is filled by initFields in the static block.
 */
package com.belreno.mobile.protocol;

public final class MediaItem extends com.google.a.dc implements MediaItemOrBuilder {
	@Override
	protected com.google.a.ea b(
			com.google.a.dg builderParent) {
		return createBuilder(builderParent);
	}

	@Override
	public com.google.a.ea n() {
		return newBuilderInstance();
	}

	@Override
	public com.google.a.ec o() {
		return toBuilder();
	}

	@Override
	public com.google.a.ec p() {
		return newBuilderInstance();
	}

	@Override
	public com.google.a.eb q() {
		return getInstance();
	}

	@Override
	public com.google.a.dz r() {
		return getInstance();
	}

	MediaItem(MediaItemBuilder builder) {
		super(builder);
	}

	private MediaItem(boolean noInit) {
	}

	private static final MediaItem defaultInstance;

	public static MediaItem getDefaultInstance() {
		return defaultInstance;
	}

	public MediaItem getInstance() {
		return defaultInstance;
	}

	public static final com.google.a.cd getDescriptor() {
		return ProtoOuterClass.descriptor9;
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable10;
	}

	// Presence bits of the fields
	int bits;

	/**
	 * Uses bit 0x01 of bits. Each later field doubles the bit: name 0x02, path 0x04, extra 0x08,
	 * width 0x10, height 0x20, duration 0x40 and size 0x80.
	 */
	MediaType type;

	public boolean hasType() {
		return (bits & 0x00000001) == 0x00000001;
	}

	/**
	 * Returns IMG on the default instance even though hasType is false there, so call hasType to
	 * tell absence from IMG.
	 */
	public MediaType getType() {
		return type;
	}

	// Holds either a String or its encoded bytes
	Object name;

	public boolean hasName() {
		return (bits & 0x00000002) == 0x00000002;
	}

	/**
	 * A byte form is decoded by c(). It is cached as a String only when com.google.a.dt.a accepts
	 * the bytes; otherwise it is decoded again on each call.
	 */
	public String getName() {
		Object ref = name;
		if ((ref instanceof String)) {
			return (String) ref;
		} else {
			com.google.a.f bsref = (com.google.a.f) ref;
			String s = bsref.c();
			if (com.google.a.dt.a(bsref)) {
				name = s;
			}
			return s;
		}
	}

	/**
	 * Replaces a stored String with its byte form and keeps it, so j() and a() share one
	 * conversion.
	 */
	private com.google.a.f getNameBytes() {
		Object ref = name;
		if (ref instanceof String) {
			com.google.a.f b = com.google.a.f
					.a((String) ref);
			name = b;
			return b;
		} else {
			return (com.google.a.f) ref;
		}
	}

	Object path;

	public boolean hasPath() {
		return (bits & 0x00000004) == 0x00000004;
	}

	public String getPath() {
		Object ref = path;
		if ((ref instanceof String)) {
			return (String) ref;
		} else {
			com.google.a.f bsref = (com.google.a.f) ref;
			String s = bsref.c();
			if (com.google.a.dt.a(bsref)) {
				path = s;
			}
			return s;
		}
	}

	private com.google.a.f getPathBytes() {
		Object ref = path;
		if (ref instanceof String) {
			com.google.a.f b = com.google.a.f
					.a((String) ref);
			path = b;
			return b;
		} else {
			return (com.google.a.f) ref;
		}
	}

	Object extra;

	public boolean hasExtra() {
		return (bits & 0x00000008) == 0x00000008;
	}

	public String getExtra() {
		Object ref = extra;
		if ((ref instanceof String)) {
			return (String) ref;
		} else {
			com.google.a.f bsref = (com.google.a.f) ref;
			String s = bsref.c();
			if (com.google.a.dt.a(bsref)) {
				extra = s;
			}
			return s;
		}
	}

	private com.google.a.f getExtraBytes() {
		Object ref = extra;
		if (ref instanceof String) {
			com.google.a.f b = com.google.a.f
					.a((String) ref);
			extra = b;
			return b;
		} else {
			return (com.google.a.f) ref;
		}
	}

	int width;

	public boolean hasWidth() {
		return (bits & 0x00000010) == 0x00000010;
	}

	public int getWidth() {
		return width;
	}

	int height;

	public boolean hasHeight() {
		return (bits & 0x00000020) == 0x00000020;
	}

	public int getHeight() {
		return height;
	}

	int duration;

	public boolean hasDuration() {
		return (bits & 0x00000040) == 0x00000040;
	}

	public int getDuration() {
		return duration;
	}

	/**
	 * Named size. j() declares a local with the same name, which is why it reads this.size.
	 */
	int size;

	public boolean hasSize() {
		return (bits & 0x00000080) == 0x00000080;
	}

	public int getSize() {
		return size;
	}

	private void initFields() {
		type = MediaType.IMG;
		name = "";
		path = "";
		extra = "";
		width = 0;
		height = 0;
		duration = 0;
		size = 0;
	}

	// -1: not yet checked, 0: required fields missing, 1: complete
	private byte initialized = -1;

	/**
	 * name, path and extra each start as "", but their bits are clear, so that default alone does
	 * not satisfy this check.
	 */
	@Override
	public final boolean i() {
		byte b = initialized;
		switch (b) {
		case -1:
			break;
		case 1:
			return true;
		default:
			return false;
		}

		// The type, name, path and extra bits are required, while width, height, duration and size
		// may be absent. A missing bit stores 0 and returns false, and later calls read the cached
		// answer.
		if (!hasType())
			return ((initialized = 0) != 0);
		if (!hasName())
			return ((initialized = 0) != 0);
		if (!hasPath())
			return ((initialized = 0) != 0);
		if (!hasExtra())
			return ((initialized = 0) != 0);
		initialized = 1;
		return true;
	}

	@Override
	public void a(
			com.google.a.h output)
			throws java.io.IOException {
		j();
		if ((bits & 0x00000001) == 0x00000001) {
			// Writes the enum's number from a(). For example, VIDEO is written as 3.
			output.d(1, type.a());
		}
		if ((bits & 0x00000002) == 0x00000002) {
			output.a(2, getNameBytes());
		}
		if ((bits & 0x00000004) == 0x00000004) {
			output.a(3, getPathBytes());
		}
		if ((bits & 0x00000008) == 0x00000008) {
			output.a(4, getExtraBytes());
		}
		if ((bits & 0x00000010) == 0x00000010) {
			output.c(5, width);
		}
		if ((bits & 0x00000020) == 0x00000020) {
			output.c(6, height);
		}
		if ((bits & 0x00000040) == 0x00000040) {
			output.c(7, duration);
		}
		if ((bits & 0x00000080) == 0x00000080) {
			output.c(8, size);
		}
		c_().a(output);
	}

	private int serializedSize = -1;

	/**
	 * Example: with only type AUDIO and width set, the sum is h.h(1, 2) plus h.g(5, width) plus
	 * c_()'s size, and that total is cached.
	 */
	@Override
	public int j() {
		int size = serializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if ((bits & 0x00000001) == 0x00000001) {
			size += com.google.a.h
					.h(1, type.a());
		}
		if ((bits & 0x00000002) == 0x00000002) {
			size += com.google.a.h
					.c(2, getNameBytes());
		}
		if ((bits & 0x00000004) == 0x00000004) {
			size += com.google.a.h
					.c(3, getPathBytes());
		}
		if ((bits & 0x00000008) == 0x00000008) {
			size += com.google.a.h
					.c(4, getExtraBytes());
		}
		if ((bits & 0x00000010) == 0x00000010) {
			size += com.google.a.h.g(5, width);
		}
		if ((bits & 0x00000020) == 0x00000020) {
			size += com.google.a.h.g(6, height);
		}
		if ((bits & 0x00000040) == 0x00000040) {
			size += com.google.a.h.g(7, duration);
		}
		if ((bits & 0x00000080) == 0x00000080) {
			// this.size reads the field. A plain size would add the running total to itself.
			size += com.google.a.h.g(8, this.size);
		}
		size += c_().j();
		serializedSize = size;
		return size;
	}

	/**
	 * Feeds data into a new builder and returns build()'s result. A com.google.a.dw thrown by
	 * either step propagates to the caller.
	 */
	public static MediaItem parseFrom(byte[] data) throws com.google.a.dw {
		return ((MediaItemBuilder) newBuilder().a(data)).build();
	}

	public static MediaItemBuilder newBuilder() {
		return MediaItemBuilder.create();
	}

	public MediaItemBuilder newBuilderInstance() {
		return newBuilder();
	}

	public static MediaItemBuilder newBuilder(MediaItem prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public MediaItemBuilder toBuilder() {
		return newBuilder(this);
	}

	protected MediaItemBuilder createBuilder(com.google.a.dg parent) {
		return new MediaItemBuilder(parent);
	}

	static {
		// Filled by initFields, so the default has type IMG, empty strings and zero ints.
		defaultInstance = new MediaItem(true);
		defaultInstance.initFields();
	}
}
