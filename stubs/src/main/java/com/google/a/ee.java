// Stand-in for the renamed protobuf MessageOrBuilder (a type only).
package com.google.a;

public interface ee {
}
