// Stand-in for the renamed protobuf ProtocolMessageEnum: a() is the number.
package com.google.a;

public interface ef {
	int a();

	default int getNumber() {
		return a();
	}
}
