/*
 * Holds localTime under bit 0x1, read from tag 13 (field 1, fixed 32-bit), and question under bit
 * 0x2, read from tag 18 (field 2, length-delimited), for a TimeQuestion. mergeFrom copies only the
 * fields marked in another TimeQuestion and ORs in its mask. buildPartial hands the values and the
 * mask to a new TimeQuestion.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of TimeQuestion (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class TimeQuestionBuilder extends com.google.a.dd<TimeQuestion, TimeQuestionBuilder> {
	private int bits;
	private int localTime = 0;
	private Object question = "";

	TimeQuestionBuilder(com.google.a.dg parent) {
	}

	public static TimeQuestionBuilder create() {
		return new TimeQuestionBuilder(null);
	}

	@Override
	public TimeQuestion buildPartial() {
		TimeQuestion r = new TimeQuestion(this);
		r.localTime = localTime;
		r.question = question;
		r.bitField = bits;
		return r;
	}

	/**
	 * For example, an o.bitField of 0x1 replaces localTime and leaves question as it was.
	 */
	public TimeQuestionBuilder mergeFrom(TimeQuestion o) {
		if ((o.bitField & 0x1) != 0)
			localTime = o.localTime;
		if ((o.bitField & 0x2) != 0)
			question = o.question;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 13:
			localTime = in.readFixed32(); bits |= 0x1;
			return true;
		case 18:
			question = s(in); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
