/*
 * Collects a NoDisturbState from tag 8 or from another FileSwitch, then copies it with its
 * presence bit into a new FileSwitch in buildPartial().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of FileSwitch (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class FileSwitchBuilder extends com.google.a.dd<FileSwitch, FileSwitchBuilder> {
	private int bits;
	private NoDisturbState switch_ = NoDisturbState.OFF;

	FileSwitchBuilder(com.google.a.dg parent) {
	}

	public static FileSwitchBuilder create() {
		return new FileSwitchBuilder(null);
	}

	@Override
	public FileSwitch buildPartial() {
		FileSwitch r = new FileSwitch(this);
		r.switch_ = switch_;
		r.bits = bits;
		return r;
	}

	public FileSwitchBuilder mergeFrom(FileSwitch o) {
		// An unset switch_ in o leaves this builder's value alone; o's bits are still ORed in, and
		// in that case they are 0.
		if ((o.bits & 0x1) != 0)
			switch_ = o.switch_;
		bits |= o.bits;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8: {
			int n = in.readEnum();
			// Unrecognised numbers are not stored; they go to u with field number 1, and bit 0x1
			// stays as it was.
			NoDisturbState v = NoDisturbState.forNumber(n);
			if (v == null)
				u(1, n);
			else {
				switch_ = v; bits |= 0x1;
			}
			return true;
		}
		default:
			return false;
		}
	}
}
