// Stand-in for the renamed protobuf Message.
package com.google.a;

public interface dz extends eb, ee {
	ea n();

	dz r();
}
