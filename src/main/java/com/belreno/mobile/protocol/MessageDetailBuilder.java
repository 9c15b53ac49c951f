/*
 * Collects the fields of a MessageDetail, either from setters or from a protobuf CodedInputStream
 * in a(), and turns them into a message in buildPartial(). Each singular field has a presence bit
 * in bits, set together with its value by a setter, by a() or by mergeFrom(), and buildPartial()
 * hands the whole mask over as bitField. The two repeated fields, attachments_ and items_, carry
 * no bit and only grow, because a(), addReceiver() and mergeFrom() all append to them.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of MessageDetail (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class MessageDetailBuilder extends com.google.a.dd<MessageDetail, MessageDetailBuilder> {
	/**
	 * Presence mask: 0x1 name_, 0x2 title_, 0x4 body_, 0x8 link_, 0x10 priority_, 0x20 sender_,
	 * 0x40 extra_, 0x80 state_; nothing in this class ever clears a bit once it is set.
	 */
	private int bits;
	/**
	 * The text fields are typed Object because they hold either a String from a setter or the
	 * com.google.a.f value that s(in) returns in a(), and the getters branch on which of the two
	 * is there.
	 */
	private Object name_ = "";
	private Object title_ = "";
	private Object body_ = "";
	private Object link_ = "";
	private int priority_ = 0;
	private UserInfo sender_ = com.belreno.mobile.protocol.UserInfo.getDefaultInstance();
	private java.util.List<Receiver> attachments_ = new java.util.ArrayList<Receiver>();
	private MediaItem extra_ = com.belreno.mobile.protocol.MediaItem.getDefaultInstance();
	private ReadStatus state_ = com.belreno.mobile.protocol.ReadStatus.UNREAD;
	private java.util.List<Link> items_ = new java.util.ArrayList<Link>();

	MessageDetailBuilder(com.google.a.dg parent) {
	}

	public static MessageDetailBuilder create() {
		return new MessageDetailBuilder(null);
	}

	public MessageDetailBuilder setGuid(String v) {
		name_ = v;
		bits |= 0x1;
		return this;
	}

	public String getGuid() {
		// A String stored by a setter comes back as is; a value read by a() is cast to
		// com.google.a.f and its c() result is returned.
		return name_ instanceof String ? (String) name_ : ((com.google.a.f) name_).c();
	}

	public MessageDetailBuilder setBody(String v) {
		title_ = v;
		bits |= 0x2;
		return this;
	}

	public MessageDetailBuilder setTitle(String v) {
		body_ = v;
		bits |= 0x4;
		return this;
	}

	public String getTitle() {
		return body_ instanceof String ? (String) body_ : ((com.google.a.f) body_).c();
	}

	public MessageDetailBuilder setSenderName(String v) {
		body_ = v;
		bits |= 0x4;
		return this;
	}

	public MessageDetailBuilder setSubject(String v) {
		link_ = v;
		bits |= 0x8;
		return this;
	}

	public String getSubject() {
		return link_ instanceof String ? (String) link_ : ((com.google.a.f) link_).c();
	}

	/**
	 * setTimestamp and setSendTime both write priority_ and bit 0x10, so whichever runs last wins.
	 */
	public MessageDetailBuilder setTimestamp(int v) {
		priority_ = v;
		bits |= 0x10;
		return this;
	}

	public MessageDetailBuilder setSendTime(int v) {
		priority_ = v;
		bits |= 0x10;
		return this;
	}

	public MessageDetailBuilder setUserInfo(UserInfoBuilder v) {
		sender_ = v.build();
		bits |= 0x20;
		return this;
	}

	public MessageDetailBuilder setFrom(UserInfoBuilder v) {
		sender_ = v.build();
		bits |= 0x20;
		return this;
	}

	public MessageDetailBuilder addReceiver(ReceiverBuilder v) {
		attachments_.add(v.build());
		return this;
	}

	public MessageDetailBuilder setMedia(MediaItemBuilder v) {
		extra_ = v.build();
		bits |= 0x40;
		return this;
	}

	public boolean hasMedia() {
		return (bits & 0x40) != 0;
	}

	public MediaItem getMedia() {
		return extra_;
	}

	@Override
	public MessageDetail buildPartial() {
		MessageDetail r = new MessageDetail(this);
		r.name_ = name_;
		r.title_ = title_;
		r.body_ = body_;
		r.link_ = link_;
		r.priority_ = priority_;
		r.sender_ = sender_;
		// Copying into a fresh ArrayList before wrapping it keeps later addReceiver() or a() calls
		// on this builder from showing up in a message that was already built.
		r.attachments_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<Receiver>(attachments_));
		r.extra_ = extra_;
		r.state_ = state_;
		r.items_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<Link>(items_));
		r.bitField = bits;
		return r;
	}

	public MessageDetailBuilder mergeFrom(MessageDetail o) {
		if ((o.bitField & 0x1) != 0)
			name_ = o.name_;
		if ((o.bitField & 0x2) != 0)
			title_ = o.title_;
		if ((o.bitField & 0x4) != 0)
			body_ = o.body_;
		if ((o.bitField & 0x8) != 0)
			link_ = o.link_;
		if ((o.bitField & 0x10) != 0)
			priority_ = o.priority_;
		if ((o.bitField & 0x20) != 0)
			sender_ = o.sender_;
		// Repeated fields are appended, not replaced, so merging the same message twice doubles
		// its receivers and links.
		attachments_.addAll(o.attachments_);
		if ((o.bitField & 0x40) != 0)
			extra_ = o.extra_;
		if ((o.bitField & 0x80) != 0)
			state_ = o.state_;
		items_.addAll(o.items_);
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			name_ = s(in); bits |= 0x1;
			return true;
		case 18:
			title_ = s(in); bits |= 0x2;
			return true;
		case 26:
			body_ = s(in); bits |= 0x4;
			return true;
		case 34:
			link_ = s(in); bits |= 0x8;
			return true;
		case 40:
			priority_ = in.readUInt32(); bits |= 0x10;
			return true;
		case 50:
			sender_ = m(in, new UserInfoBuilder(null)); bits |= 0x20;
			return true;
		case 58:
			attachments_.add(m(in, new ReceiverBuilder(null)));
			return true;
		case 66:
			extra_ = m(in, new MediaItemBuilder(null)); bits |= 0x40;
			return true;
		case 72: {
			int n = in.readEnum();
			ReadStatus v = ReadStatus.forNumber(n);
			// A number that ReadStatus.forNumber does not know leaves state_ and bit 0x80
			// untouched and goes to u(9, n) instead.
			if (v == null)
				u(9, n);
			else {
				state_ = v; bits |= 0x80;
			}
			return true;
		}
		case 82:
			items_.add(m(in, new LinkBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
