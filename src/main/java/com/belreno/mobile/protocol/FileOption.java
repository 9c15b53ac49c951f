/*
 * Builds a FileOptionFactory whose single FileOptionValue field, switch_, starts at OFF.
 * setValue() and tag 8 in a() both set it and mark bit 0x1, and buildPartial() copies the value
 * and the bit into the message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of FileOptionFactory (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class FileOption extends com.google.a.dd<FileOptionFactory, FileOption> {
	private int bits;
	private FileOptionValue switch_ = FileOptionValue.OFF;

	FileOption(com.google.a.dg parent) {
	}

	public static FileOption create() {
		return new FileOption(null);
	}

	/**
	 * Marks the field as present even when v is OFF, so the built message still writes field 1.
	 */
	public FileOption setValue(FileOptionValue v) {
		switch_ = v;
		bits |= 0x1;
		return this;
	}

	@Override
	public FileOptionFactory buildPartial() {
		FileOptionFactory r = new FileOptionFactory(this);
		r.switch_ = switch_;
		r.bits = bits;
		return r;
	}

	public FileOption mergeFrom(FileOptionFactory o) {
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
			// forNumber(2), or any number outside 0..1, returns null; switch_ then stays as it was
			// and the number goes to u with field number 1.
			FileOptionValue v = FileOptionValue.forNumber(n);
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
