/*
 * Collects strings for a StringListMessage2 from addItem, from mergeFrom, or from repeated tag 10
 * in a(), where each occurrence is read as bytes, decoded as UTF-8 and appended. items keeps the
 * order of arrival. buildPartial wraps items in a new com.google.a.dx for the message.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of StringListMessage2 (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class StringListMessageBuilder extends com.google.a.dd<StringListMessage2, StringListMessageBuilder> {
	private com.google.a.dy items = new com.google.a.dx();

	StringListMessageBuilder(com.google.a.dg parent) {
	}

	public static StringListMessageBuilder create() {
		return new StringListMessageBuilder(null);
	}

	public StringListMessageBuilder addItem(String v) {
		items.add(v);
		return this;
	}

	@Override
	public StringListMessage2 buildPartial() {
		StringListMessage2 r = new StringListMessage2(this);
		r.items = new com.google.a.dx(items);
		return r;
	}

	/**
	 * Adds o's items after the current ones; nothing is replaced or deduplicated.
	 */
	public StringListMessageBuilder mergeFrom(StringListMessage2 o) {
		items.addAll(o.items);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			items.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
