// Stand-in for the renamed protobuf MessageLite.Builder (a type only).
package com.google.a;

public interface ec {
}
