// Stand-in for the renamed protobuf Message.Builder (a type only).
package com.google.a;

public interface ea extends ec {
}
