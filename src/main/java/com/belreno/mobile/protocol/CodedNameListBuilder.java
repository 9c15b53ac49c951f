/*
 * Builds a CodedNameList from a code and a growing list of names, filled by mergeFrom or by a()
 * reading a CodedInputStream; only code has a presence bit (0x1), the names list has none.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of CodedNameList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class CodedNameListBuilder extends com.google.a.dd<CodedNameList, CodedNameListBuilder> {
	private int bits;
	private int code = 0;
	private com.google.a.dy names = new com.google.a.dx();

	CodedNameListBuilder(com.google.a.dg parent) {
	}

	public static CodedNameListBuilder builder() {
		return new CodedNameListBuilder(null);
	}

	@Override
	public CodedNameList buildPartial() {
		CodedNameList r = new CodedNameList(this);
		r.code = code;
		r.names = new com.google.a.dx(names);
		r.bitField0 = bits;
		return r;
	}

	public CodedNameListBuilder mergeFrom(CodedNameList o) {
		if ((o.bitField0 & 0x1) != 0)
			code = o.code;
		// Names append rather than replace, so merging the same message twice lists each of its
		// names twice.
		names.addAll(o.names);
		bits |= o.bitField0;
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 8:
			code = in.readUInt32(); bits |= 0x1;
			return true;
		case 18:
			// Each tag 18 (field 2, length-delimited) adds one UTF-8 decoded name, in stream
			// order.
			names.add(in.readBytes().toStringUtf8());
			return true;
		default:
			return false;
		}
	}
}
