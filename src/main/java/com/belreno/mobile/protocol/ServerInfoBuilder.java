/*
 * Holds a name and a port for a ServerInfo under bits 0x1 and 0x2. They are filled by a() from
 * tags 10 and 16, or by mergeFrom from another ServerInfo, and buildPartial copies them with the
 * mask into a new ServerInfo.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ServerInfo (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ServerInfoBuilder extends com.google.a.dd<ServerInfo, ServerInfoBuilder> {
	private int bits;
	private Object name = "";
	private int port = 0;

	ServerInfoBuilder(com.google.a.dg parent) {
	}

	public static ServerInfoBuilder create() {
		return new ServerInfoBuilder(null);
	}

	@Override
	public ServerInfo buildPartial() {
		ServerInfo r = new ServerInfo(this);
		r.name = name;
		r.port = port;
		r.bitField = bits;
		return r;
	}

	/**
	 * Fields not marked in o leave this builder's values as they are.
	 */
	public ServerInfoBuilder mergeFrom(ServerInfo o) {
		if ((o.bitField & 0x1) != 0)
			name = o.name;
		if ((o.bitField & 0x2) != 0)
			port = o.port;
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			name = s(in); bits |= 0x1;
			return true;
		case 16:
			// Uses readInt32 here, so a negative varint yields a negative port.
			port = in.readInt32(); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
