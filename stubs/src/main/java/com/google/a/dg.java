// Stand-in for the renamed protobuf BuilderParent (a type only).
package com.google.a;

public interface dg {
}
