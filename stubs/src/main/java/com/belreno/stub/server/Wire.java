// Stand-in part of the chat server (which this project cannot have): writes a protobuf message field by field,
// for the answers whose project builders hold only the setters the app itself calls.
package com.belreno.stub.server;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Wire {
	private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
	private final CodedOutputStream out = CodedOutputStream.newInstance(buf);

	/** Any varint field: int32, uint32, enum number. */
	Wire num(int n, long v) {
		try {
			out.writeInt64(n, v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	Wire bytes(int n, byte[] v) {
		try {
			out.writeBytes(n, ByteString.copyFrom(v));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	Wire str(int n, String v) {
		return v == null ? this : bytes(n, v.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	Wire strs(int n, Iterable<String> v) {
		for (String s : v)
			str(n, s);
		return this;
	}

	Wire msg(int n, Wire m) {
		return bytes(n, m.bytes());
	}

	Wire fixed(int n, int v) {
		try {
			out.writeFixed32(n, v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	byte[] bytes() {
		try {
			out.flush();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return buf.toByteArray();
	}

	/**
	 * The envelope around one payload, parsed by the project's own ProtocolFactory (so a missing required field
	 * fails here, as it would in the app). ProtocolFactory numbers its payloads 3.. in Command order without
	 * MOBILE_LOGIN_REQ (25 and 62 are no commands).
	 */
	static ProtocolFactory packet(Command c, Wire payload) {
		int n = c.a();
		int field = n <= 24 ? n + 2 : n <= 61 ? n : n - 1;
		try {
			return ProtocolFactory.parseFrom(new Wire().num(1, n).msg(field, payload).bytes());
		} catch (com.google.a.dw e) {
			throw new IllegalStateException(c + ": " + e.getMessage());
		}
	}
}
