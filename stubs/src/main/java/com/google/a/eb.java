// Stand-in for the renamed protobuf MessageLite.
package com.google.a;

public interface eb {
	void a(h o) throws java.io.IOException;

	int j();

	boolean i();

	ec o();

	ec p();

	eb q();
}
