/*
 * Collects strings for a StringListMessage. addItem, mergeFrom and tag 10 in a() each append to
 * values in order of arrival, and buildPartial hands a new com.google.a.dx made from values to the
 * message. There is no presence bit; an empty list is how "nothing set" shows.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of StringListMessage (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class StringListMessageBuilder2 extends com.google.a.dd<StringListMessage, StringListMessageBuilder2> {
	private com.google.a.dy values = new com.google.a.dx();

	StringListMessageBuilder2(com.google.a.dg parent) {
	}

	public static StringListMessageBuilder2 create() {
		return new StringListMessageBuilder2(null);
	}

	public StringListMessageBuilder2 addItem(String v) {
		values.add(v);
		return this;
	}

	@Override
	public StringListMessage buildPartial() {
		StringListMessage r = new StringListMessage(this);
		r.values = new com.google.a.dx(values);
		return r;
	}

	public StringListMessageBuilder2 mergeFrom(StringListMessage o) {
		values.addAll(o.values);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			// Reads the length-delimited bytes and decodes them as UTF-8, giving one string per
			// occurrence of field 1.
			values.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
