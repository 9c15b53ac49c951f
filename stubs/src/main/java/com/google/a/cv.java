// Stand-in for the renamed protobuf ExtensionRegistry (a type only).
package com.google.a;

public class cv {
}
