/*
 * Holds a local time and an answer string for a TimeAnswer, marked by bits 0x1 and 0x2. a() reads
 * tag 13, which is field 1 with the fixed 32-bit wire type, via readFixed32, and reads tag 18 as
 * field 2. mergeFrom copies the marked fields, and buildPartial hands the values and the mask to a
 * new TimeAnswer.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of TimeAnswer (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class TimeAnswerBuilder extends com.google.a.dd<TimeAnswer, TimeAnswerBuilder> {
	private int bits;
	private int localTime = 0;
	private Object answer = "";

	TimeAnswerBuilder(com.google.a.dg parent) {
	}

	public static TimeAnswerBuilder create() {
		return new TimeAnswerBuilder(null);
	}

	@Override
	public TimeAnswer buildPartial() {
		TimeAnswer r = new TimeAnswer(this);
		r.localTime = localTime;
		r.answer = answer;
		r.bitField = bits;
		return r;
	}

	public TimeAnswerBuilder mergeFrom(TimeAnswer o) {
		if ((o.bitField & 0x1) != 0)
			localTime = o.localTime;
		if ((o.bitField & 0x2) != 0)
			answer = o.answer;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 13:
			// readFixed32 always consumes four bytes and returns them as a signed int, so values
			// above Integer.MAX_VALUE come back negative.
			localTime = in.readFixed32(); bits |= 0x1;
			return true;
		case 18:
			answer = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
