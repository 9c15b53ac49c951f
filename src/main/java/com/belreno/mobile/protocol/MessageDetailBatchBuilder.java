/*
 * Builds MessageDetailBatch from a repeated list of MessageDetail (field 1, no bit) and one signed
 * total (field 2, bit 0x1). Details come from addMessage, from a() by tag, or from a merged batch.
 * buildPartial() gives the batch a frozen copy of the list together with total and the mask.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MessageDetailBatch (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MessageDetailBatchBuilder extends com.google.a.dd<MessageDetailBatch, MessageDetailBatchBuilder> {
	private int bits;
	private java.util.List<MessageDetail> details = new java.util.ArrayList<MessageDetail>();
	private int total = 0;

	MessageDetailBatchBuilder(com.google.a.dg parent) {
	}

	public static MessageDetailBatchBuilder create() {
		return new MessageDetailBatchBuilder(null);
	}

	public MessageDetailBatchBuilder addMessage(MessageDetailBuilder v) {
		// Stores the result of v.build() at call time, not the builder itself, so later calls on v
		// do not affect this entry.
		details.add(v.build());
		return this;
	}

	public MessageDetailBatchBuilder clearMessages() {
		// Empties only the list; total and bit 0x1 keep their values.
		details.clear();
		return this;
	}

	public MessageDetailBatchBuilder setOption(int v) {
		total = v;
		bits |= 0x1;
		return this;
	}

	public MessageDetailBatchBuilder setCount(int v) {
		total = v;
		bits |= 0x1;
		return this;
	}

	@Override
	public MessageDetailBatch buildPartial() {
		MessageDetailBatch r = new MessageDetailBatch(this);
		// An unmodifiable copy, so later addMessage or clearMessages calls leave a built batch
		// unchanged.
		r.details = java.util.Collections.unmodifiableList(new java.util.ArrayList<MessageDetail>(details));
		r.total = total;
		r.bitField = bits;
		return r;
	}

	public MessageDetailBatchBuilder mergeFrom(MessageDetailBatch o) {
		// Details are always appended; total is taken only when o has bit 0x1.
		details.addAll(o.details);
		if ((o.bitField & 0x1) != 0)
			total = o.total;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			details.add(m(in, new MessageDetailBuilder(null)));
			return true;
		case 16:
			// Tag 16 is field 2 as a varint. Unlike the counters in the other builders, it is read
			// with readInt32, as a signed value.
			total = in.readInt32(); bits |= 0x1;
			return true;
		default:
			return false;
		}
	}
}
