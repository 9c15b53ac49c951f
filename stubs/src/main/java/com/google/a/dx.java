// Stand-in for the renamed protobuf LazyStringArrayList; keeps decoded Strings.
package com.google.a;

import java.util.ArrayList;
import java.util.Collection;

public class dx extends ArrayList<String> implements dy {
	/**
	 * A plain modifiable list, where protobuf's EMPTY rejects changes.
	 */
	public static final dy a = new dx();

	public dx() {
	}

	public dx(Collection<String> c) {
		super(c);
	}

	@Override
	public f c(int i) {
		return f.a(get(i));
	}
}
