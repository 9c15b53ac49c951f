// Stand-in for the renamed protobuf LazyStringList.
package com.google.a;

import java.util.List;

public interface dy extends List<String> {
	f c(int i);
}
