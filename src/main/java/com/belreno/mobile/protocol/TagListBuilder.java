/*
 * Collects tag strings for a TagList. setValues replaces the whole list, while mergeFrom and
 * repeated tag 10 in a() append to it. buildPartial gives the TagList a new com.google.a.dx made
 * from values.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of TagList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class TagListBuilder extends com.google.a.dd<TagList, TagListBuilder> {
	private com.google.a.dy values = new com.google.a.dx();

	TagListBuilder(com.google.a.dg parent) {
	}

	public static TagListBuilder create() {
		return new TagListBuilder(null);
	}

	/**
	 * Clears first, so calling setValues with a one-element list after two parsed entries leaves
	 * exactly one entry.
	 */
	public TagListBuilder setValues(java.util.List<String> v) {
		values.clear();
		values.addAll(v);
		return this;
	}

	@Override
	public TagList buildPartial() {
		TagList r = new TagList(this);
		r.values = new com.google.a.dx(values);
		return r;
	}

	public TagListBuilder mergeFrom(TagList o) {
		values.addAll(o.values);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			values.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
