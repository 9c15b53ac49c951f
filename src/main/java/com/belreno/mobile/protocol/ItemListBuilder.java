/*
 * Gathers MessageDetail entries for ItemList, one per tag-10 occurrence or all of another list's
 * entries, and gives the message a fixed snapshot.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ItemList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ItemListBuilder extends com.google.a.dd<ItemList, ItemListBuilder> {
	private java.util.List<MessageDetail> items = new java.util.ArrayList<MessageDetail>();

	ItemListBuilder(com.google.a.dg parent) {
	}

	public static ItemListBuilder create() {
		return new ItemListBuilder(null);
	}

	@Override
	public ItemList buildPartial() {
		ItemList r = new ItemList(this);
		// A new ArrayList wrapped unmodifiable, so items added to this builder later do not change
		// the built ItemList.
		r.items = java.util.Collections.unmodifiableList(new java.util.ArrayList<MessageDetail>(items));
		return r;
	}

	public ItemListBuilder mergeFrom(ItemList o) {
		items.addAll(o.items);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			// Tag 10 is field 1, length-delimited; each occurrence passes a fresh
			// MessageDetailBuilder to m(in, ...) and appends the result.
			items.add(m(in, new MessageDetailBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
