// Stand-in for the renamed protobuf FileDescriptor: inert (no descriptor bytes exist); d() gives placeholder types.
package com.google.a;

import java.util.Collections;
import java.util.List;

public class cn {
	static final List<cd> l = Collections.nCopies(100, new cd());

	public List<cd> d() {
		return l;
	}

	public static void a(String[] data, cn[] deps, co assigner) {
		// Ignores data and deps, where protobuf builds the file descriptor from them.
		assigner.a(new cn());
	}
}
