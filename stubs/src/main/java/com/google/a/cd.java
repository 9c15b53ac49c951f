// Stand-in for the renamed protobuf Descriptor: inert (no descriptor bytes exist); g() gives placeholder nested types.
package com.google.a;

import java.util.List;

public class cd {
	public List<cd> g() {
		// Always the same 100 empty placeholders, where protobuf gives the real nested types.
		return cn.l;
	}
}
