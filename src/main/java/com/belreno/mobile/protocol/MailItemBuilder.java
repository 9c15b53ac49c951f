/*
 * Assembles MailItem from subject, sequence, sender, recipient, content and a MailStatus, which
 * are fields 1 to 6 with bits 0x1 to 0x20. A repeated list of Link attachments is field 7 and has
 * no bit. Values arrive through a() by tag or through mergeFrom. buildPartial() copies them and
 * the mask into bitField0.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MailItem (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MailItemBuilder extends com.google.a.dd<MailItem, MailItemBuilder> {
	private int bits;
	private Object subject = "";
	private int sequence = 0;
	private Object sender = "";
	private Object recipient = "";
	private Object content = "";
	private MailStatus status = MailStatus.UNREAD;
	private java.util.List<Link> attachments = new java.util.ArrayList<Link>();

	MailItemBuilder(com.google.a.dg parent) {
	}

	public static MailItemBuilder create() {
		return new MailItemBuilder(null);
	}

	@Override
	public MailItem buildPartial() {
		MailItem r = new MailItem(this);
		r.subject = subject;
		r.sequence = sequence;
		r.sender = sender;
		r.recipient = recipient;
		r.content = content;
		r.status = status;
		// Snapshot wrapped unmodifiable, so attachments added afterwards never appear in an
		// already built MailItem.
		r.attachments = java.util.Collections.unmodifiableList(new java.util.ArrayList<Link>(attachments));
		r.bitField0 = bits;
		return r;
	}

	public MailItemBuilder mergeFrom(MailItem o) {
		if ((o.bitField0 & 0x1) != 0)
			subject = o.subject;
		if ((o.bitField0 & 0x2) != 0)
			sequence = o.sequence;
		if ((o.bitField0 & 0x4) != 0)
			sender = o.sender;
		if ((o.bitField0 & 0x8) != 0)
			recipient = o.recipient;
		if ((o.bitField0 & 0x10) != 0)
			content = o.content;
		if ((o.bitField0 & 0x20) != 0)
			status = o.status;
		// Always appended regardless of bitField0, so repeated merges duplicate attachments.
		attachments.addAll(o.attachments);
		bits |= o.bitField0;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			subject = s(in); bits |= 0x1;
			return true;
		case 16:
			sequence = in.readUInt32(); bits |= 0x2;
			return true;
		case 26:
			sender = s(in); bits |= 0x4;
			return true;
		case 34:
			recipient = s(in); bits |= 0x8;
			return true;
		case 42:
			content = s(in); bits |= 0x10;
			return true;
		case 48: {
			int n = in.readEnum();
			MailStatus v = MailStatus.forNumber(n);
			// An unrecognised status number is passed to u(6, n), field 6 being 48 >> 3; status
			// stays UNREAD or its prior value.
			if (v == null)
				u(6, n);
			else {
				status = v; bits |= 0x20;
			}
			return true;
		}
		// Tag 58 is field 7, length-delimited (7 << 3 | 2 = 58); each occurrence builds one Link
		// through a fresh LinkBuilder and appends it.
		case 58:
			attachments.add(m(in, new LinkBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
