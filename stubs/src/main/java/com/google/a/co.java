// Stand-in for the renamed protobuf FileDescriptor.InternalDescriptorAssigner.
package com.google.a;

public interface co {
	cv a(cn root);
}
