// Stand-in for the renamed protobuf InvalidProtocolBufferException.
package com.google.a;

public class dw extends java.io.IOException {
	public dw(String m) {
		super(m);
	}
}
