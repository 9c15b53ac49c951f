// Stand-in for the renamed protobuf CodedOutputStream: hands the writing to com.google.protobuf.CodedOutputStream.
package com.google.a;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public final class h {
	final CodedOutputStream o;

	h(CodedOutputStream o) {
		this.o = o;
	}

	public void a(int n, f v) throws IOException {
		o.writeBytes(n, v.s);
	}

	public void a(int n, int v) throws IOException {
		o.writeInt32(n, v);
	}

	public void b(int n, int v) throws IOException {
		o.writeFixed32(n, v);
	}

	public void c(int n, int v) throws IOException {
		o.writeUInt32(n, v);
	}

	public void d(int n, int v) throws IOException {
		o.writeEnum(n, v);
	}

	public void b(int n, eb m) throws IOException {
		o.writeTag(n, 2);
		o.writeRawVarint32(m.j());
		m.a(this);
	}

	public static int c(int n, f v) {
		return CodedOutputStream.computeBytesSize(n, v.s);
	}

	public static int e(int n, int v) {
		return CodedOutputStream.computeInt32Size(n, v);
	}

	public static int f(int n, int v) {
		return CodedOutputStream.computeFixed32Size(n, v);
	}

	public static int g(int n, int v) {
		return CodedOutputStream.computeUInt32Size(n, v);
	}

	public static int h(int n, int v) {
		return CodedOutputStream.computeEnumSize(n, v);
	}

	public static int e(int n, eb m) {
		int s = m.j();
		return CodedOutputStream.computeTagSize(n) + CodedOutputStream.computeRawVarint32Size(s) + s;
	}

	public static int b(f v) {
		return CodedOutputStream.computeBytesSizeNoTag(v.s);
	}

	public static int g(int v) {
		return CodedOutputStream.computeInt32SizeNoTag(v);
	}

	public static int i(int v) {
		return CodedOutputStream.computeUInt32SizeNoTag(v);
	}
}
