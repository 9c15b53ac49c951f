// Stand-in for the renamed protobuf EnumLiteMap (a marker here).
package com.google.a;

public interface dv<T> {
}
