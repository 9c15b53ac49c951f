/*
 * Collects ClientInfo fields from the fluent setters, from mergeFrom with an existing message, or
 * tag by tag from a protobuf CodedInputStream in a(), then copies them into a new ClientInfo in
 * buildPartial. Each field owns one bit of bits, set whenever the field is assigned, and that mask
 * goes to the message as bitField so a later mergeFrom knows which fields the source really
 * carried.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ClientInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ClientInfoBuilder extends com.google.a.dd<ClientInfo, ClientInfoBuilder> {
	/**
	 * Presence mask: 0x1 clientType, 0x2 clientVersion, 0x4 deviceId, 0x8 deviceModel, 0x10
	 * osVersion, 0x20 channel; for example setClientType(3).setChannel("x") leaves it at 0x21.
	 */
	private int bits;
	private int clientType = 0;
	private Object clientVersion = "";
	private Object deviceId = "";
	private Object deviceModel = "";
	private Object osVersion = "";
	private Object channel = "";

	/**
	 * The parent argument is ignored, so create() and a builder made with a parent start out the
	 * same.
	 */
	ClientInfoBuilder(com.google.a.dg parent) {
	}

	public static ClientInfoBuilder create() {
		return new ClientInfoBuilder(null);
	}

	public ClientInfoBuilder setClientType(int v) {
		clientType = v;
		bits |= 0x1;
		return this;
	}

	public ClientInfoBuilder setClientVersion(String v) {
		clientVersion = v;
		bits |= 0x2;
		return this;
	}

	public ClientInfoBuilder setDeviceId(String v) {
		deviceId = v;
		bits |= 0x4;
		return this;
	}

	public ClientInfoBuilder setDeviceModel(String v) {
		deviceModel = v;
		bits |= 0x8;
		return this;
	}

	public ClientInfoBuilder setOsVersion(String v) {
		osVersion = v;
		bits |= 0x10;
		return this;
	}

	public ClientInfoBuilder setChannel(String v) {
		channel = v;
		bits |= 0x20;
		return this;
	}

	@Override
	public ClientInfo buildPartial() {
		ClientInfo r = new ClientInfo(this);
		r.clientType = clientType;
		r.clientVersion = clientVersion;
		r.deviceId = deviceId;
		r.deviceModel = deviceModel;
		r.osVersion = osVersion;
		r.channel = channel;
		r.bitField = bits;
		return r;
	}

	/**
	 * Only fields whose bit is set in o overwrite this builder, and bits is OR-ed, so a merge
	 * never clears a bit already set here.
	 */
	public ClientInfoBuilder mergeFrom(ClientInfo o) {
		if ((o.bitField & 0x1) != 0)
			clientType = o.clientType;
		if ((o.bitField & 0x2) != 0)
			clientVersion = o.clientVersion;
		if ((o.bitField & 0x4) != 0)
			deviceId = o.deviceId;
		if ((o.bitField & 0x8) != 0)
			deviceModel = o.deviceModel;
		if ((o.bitField & 0x10) != 0)
			osVersion = o.osVersion;
		if ((o.bitField & 0x20) != 0)
			channel = o.channel;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Tags are field number times 8 plus wire type: 8 is field 1 as a varint; 18, 26 and 34
		// are fields 2 to 4 and 50 and 58 are fields 6 and 7, all length-delimited; any other tag,
		// 42 included, returns false.
		switch (tag) {
		case 8:
			clientType = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			clientVersion = s(in); bits |= 0x2;
			return true;
		case 26:
			deviceId = s(in); bits |= 0x4;
			return true;
		case 34:
			deviceModel = s(in); bits |= 0x8;
			return true;
		case 50:
			osVersion = s(in); bits |= 0x10;
			return true;
		case 58:
			channel = s(in); bits |= 0x20;
			return true;
		default:
			return false;
		}
	}
}
