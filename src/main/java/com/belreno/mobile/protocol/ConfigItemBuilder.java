/*
 * Collects a ConfigItem's name, AccessPolicy, weight, duration and description, with one bit per
 * field in bits (0x1 to 0x10 in that order), and copies values and mask into a new ConfigItem in
 * buildPartial.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ConfigItem (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ConfigItemBuilder extends com.google.a.dd<ConfigItem, ConfigItemBuilder> {
	private int bits;
	private Object name = "";
	/**
	 * An unset policy stays DENY, and mergeFrom leaves it alone unless the source has bit 0x2.
	 */
	private AccessPolicy policy = AccessPolicy.DENY;
	private int weight = 0;
	private int duration = 0;
	private Object description = "";

	ConfigItemBuilder(com.google.a.dg parent) {
	}

	public static ConfigItemBuilder create() {
		return new ConfigItemBuilder(null);
	}

	@Override
	public ConfigItem buildPartial() {
		ConfigItem r = new ConfigItem(this);
		r.name = name;
		r.policy = policy;
		r.weight = weight;
		r.duration = duration;
		r.description = description;
		r.bitField = bits;
		return r;
	}

	public ConfigItemBuilder mergeFrom(ConfigItem o) {
		if ((o.bitField & 0x1) != 0)
			name = o.name;
		if ((o.bitField & 0x2) != 0)
			policy = o.policy;
		if ((o.bitField & 0x4) != 0)
			weight = o.weight;
		if ((o.bitField & 0x8) != 0)
			duration = o.duration;
		if ((o.bitField & 0x10) != 0)
			description = o.description;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			name = s(in); bits |= 0x1;
			return true;
		case 16: {
			int n = in.readEnum();
			AccessPolicy v = AccessPolicy.forNumber(n);
			// forNumber gives null for a number AccessPolicy lacks; then policy and bit 0x2 keep
			// their old values and the number goes to u(2, n) with field number 2, yet the tag
			// still counts as handled.
			if (v == null)
				u(2, n);
			else {
				policy = v; bits |= 0x2;
			}
			return true;
		}
		case 24:
			// Tags 24 and 32 are fields 3 and 4, read as signed varints with readInt32.
			weight = in.readInt32(); bits |= 0x4;
			return true;
		case 32:
			duration = in.readInt32(); bits |= 0x8;
			return true;
		case 42:
			description = s(in); bits |= 0x10;
			return true;
		default:
			return false;
		}
	}
}
