/*
 * Collects MessageDetail entries for an EntryList, through addItem() or by reading tag 10 in a(),
 * and hands a frozen copy of them to the message in buildPartial(). The list is the only state,
 * and mergeFrom() appends the source's items after the current ones.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of EntryList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class EntryListBuilder extends com.google.a.dd<EntryList, EntryListBuilder> {
	private java.util.List<MessageDetail> items = new java.util.ArrayList<MessageDetail>();

	EntryListBuilder(com.google.a.dg parent) {
	}

	public static EntryListBuilder create() {
		return new EntryListBuilder(null);
	}

	public EntryListBuilder addItem(MessageDetailBuilder v) {
		items.add(v.build());
		return this;
	}

	@Override
	public EntryList buildPartial() {
		EntryList r = new EntryList(this);
		// Copies the list before wrapping it, so items added to this builder after the call don't
		// show up in the returned EntryList.
		r.items = java.util.Collections.unmodifiableList(new java.util.ArrayList<MessageDetail>(items));
		return r;
	}

	public EntryListBuilder mergeFrom(EntryList o) {
		items.addAll(o.items);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2; each occurrence adds
		// one MessageDetail, so repeated entries keep their arrival order.
		switch (tag) {
		case 10:
			items.add(m(in, new MessageDetailBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
