// Stand-in for the renamed protobuf GeneratedMessage.Builder: parsing over com.google.protobuf.CodedInputStream;
// each project builder reads its own fields in a(in, tag), the rest go to the unknown fields.
package com.google.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public abstract class dd<M extends dc, B extends dd<M, B>> implements ea {
	UnknownFieldSet.Builder u = UnknownFieldSet.newBuilder();

	public abstract M buildPartial();

	/** Reads one field; false if the tag is not one of this message's. */
	protected abstract boolean a(CodedInputStream in, int tag) throws IOException;

	public M build() {
		M m = buildPartial();
		// The thrown exception names no missing fields, where protobuf's lists them.
		if (!m.i())
			throw new UninitializedMessageException(Collections.<String>emptyList());
		return m;
	}

	public M buildParsed() throws dw {
		M m = buildPartial();
		if (!m.i())
			throw new dw("Message missing required fields");
		return m;
	}

	@SuppressWarnings("unchecked")
	public B c(f data) throws dw {
		return a(data.b());
	}

	@SuppressWarnings("unchecked")
	public B a(byte[] data) throws dw {
		try {
			CodedInputStream in = CodedInputStream.newInstance(data);
			merge(in);
			in.checkLastTagWas(0);
		} catch (IOException e) {
			throw new dw(e.getMessage());
		}
		return (B) this;
	}

	@SuppressWarnings("unchecked")
	public B mergeFrom(InputStream s) throws IOException {
		// Makes no final checkLastTagWas(0) call, which protobuf's mergeFrom(InputStream) does
		// make.
		merge(CodedInputStream.newInstance(s));
		return (B) this;
	}

	void merge(CodedInputStream in) throws IOException {
		for (int t; (t = in.readTag()) != 0;)
			if (!a(in, t) && !u.mergeFieldFrom(t, in))
				return;
	}

	/** Keeps the unknown fields of a message merged into this builder. */
	protected void u(dc m) {
		u.mergeFrom(m.u.u);
	}

	/** Keeps an enum number that has no constant. */
	protected void u(int n, int v) {
		u.mergeVarintField(n, v);
	}

	/** Reads a length-delimited sub-message into builder b. */
	protected static <T extends dc> T m(CodedInputStream in, dd<T, ?> b) throws IOException {
		int old = in.pushLimit(in.readRawVarint32());
		b.merge(in);
		in.checkLastTagWas(0);
		in.popLimit(old);
		return b.buildPartial();
	}

	protected static f s(CodedInputStream in) throws IOException {
		return new f(in.readBytes());
	}
}
