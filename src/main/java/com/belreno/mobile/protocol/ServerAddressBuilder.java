/*
 * Holds a host and a port for a ServerAddress, marked by bits 0x1 and 0x2. a() reads host from tag
 * 10 (field 1, length-delimited) and port from tag 16 (field 2, varint, via readUInt32). mergeFrom
 * copies the marked fields from another ServerAddress, and buildPartial hands the values and the
 * mask to a new one.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ServerAddress (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ServerAddressBuilder extends com.google.a.dd<ServerAddress, ServerAddressBuilder> {
	private int bits;
	private Object host = "";
	/**
	 * A value of 0 with bit 0x2 clear means no port was given.
	 */
	private int port = 0;

	ServerAddressBuilder(com.google.a.dg parent) {
	}

	public static ServerAddressBuilder create() {
		return new ServerAddressBuilder(null);
	}

	@Override
	public ServerAddress buildPartial() {
		ServerAddress r = new ServerAddress(this);
		r.host = host;
		r.port = port;
		r.bitField = bits;
		return r;
	}

	public ServerAddressBuilder mergeFrom(ServerAddress o) {
		if ((o.bitField & 0x1) != 0)
			host = o.host;
		if ((o.bitField & 0x2) != 0)
			port = o.port;
		// Bits are only ever added, so merging cannot clear a field.
		bits |= o.bitField;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			host = s(in); bits |= 0x1;
			return true;
		case 16:
			port = in.readUInt32(); bits |= 0x2;
			return true;
		default:
			return false;
		}
	}
}
