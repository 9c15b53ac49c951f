/*
 * Holds four optional fields, status, name, count and timeout, whose presence is tracked by bits
 * 0x1, 0x2, 0x4 and 0x8 of bitField0. Only status must be present for i() to return true. name is
 * stored either as a String or as a com.google.a.f and is converted lazily in each direction by
 * getName and getNameBytes. a() and j() test the four bits in the same order with the keys 1 to 4,
 * and j() caches its sum.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

/**
 * Protocol buffers message for request information
 */
public final class RequestInfo extends com.google.a.dc
        implements RequestInfoOrBuilder {
    // Use RequestInfo.newBuilder() to construct.
    RequestInfo(RequestInfoBuilder builder) {
        super(builder);
    }

    private RequestInfo(boolean noInit) {
    }

    private static final RequestInfo defaultInstance;

    public static RequestInfo getDefaultInstance() {
        return defaultInstance;
    }

    public RequestInfo defaultInstance() {
        return defaultInstance;
    }

    public static final
    com.google.a.cd
    getDescriptor() {
        return ProtoOuterClass.requestInfoDescriptor;
    }

    @Override
    protected com.google.a.dl
    b_() {
        return ProtoOuterClass.requestInfoFieldAccessorTable;
    }

    // One bit per optional field that has been set.
    int bitField0;
    /**
     * Meaningful only when bit 0x1 is set; getStatus returns 0 otherwise.
     */
    int status;

    public boolean hasStatus() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public int getStatus() {
        return status;
    }

    // Holds either a String or its encoded bytes.
    Object name;

    /**
     * Tests bit 0x2; getName still returns "" from initFields when the bit is clear.
     */
    public boolean hasName() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * When name holds a com.google.a.f, it is converted with bs.c(). The String is stored back
     * into name only when com.google.a.dt.a(bs) returns true; otherwise every call converts again.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.a.f bs =
                    (com.google.a.f) ref;
            String s = bs.c();
            if (com.google.a.dt.a(bs)) {
                name = s;
            }
            return s;
        }
    }

    /**
     * Replaces a String in name with the converted com.google.a.f, so after a() or j() name holds
     * that form until getName may swap it back.
     */
    private com.google.a.f getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.a.f b =
                    com.google.a.f.a((String) ref);
            name = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    /**
     * Bit 0x4; unlike status and timeout, it is written with output.a and sized with h.e.
     */
    int count;

    public boolean hasCount() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public int getCount() {
        return count;
    }

    /**
     * Bit 0x8, written and sized with the same calls as status.
     */
    int timeout;

    public boolean hasTimeout() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public int getTimeout() {
        return timeout;
    }

    private void initFields() {
        status = 0;
        // Starting name as a String lets getName on the default instance return it without any
        // conversion.
        name = "";
        count = 0;
        timeout = 0;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // A message lacking status fails, whatever the other three fields hold; for example,
        // bitField0 0xE caches 0.
        if (!hasStatus()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws IOException {
        // Fills memoizedSize before writing; that call may already have turned name into its
        // com.google.a.f form.
        j();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.c(1, status);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            // Writes the com.google.a.f form, converting and caching it if name still holds a
            // String.
            output.a(2, getNameBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            // The output call for count differs from status and timeout; j() mirrors this with
            // h.e, so the two must change together.
            output.a(3, count);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.c(4, timeout);
        }
        c_().a(output);
    }

    private int memoizedSize = -1;

    @Override
    public int j() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Example: with only status and name set, bitField0 is 0x3, and size is h.g(1, status) +
        // h.c(2, name bytes) + c_().j().
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.a.h.g(1, status);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.a.h.c(2, getNameBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.a.h.e(3, count);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.a.h.g(4, timeout);
        }
        size += c_().j();
        // Cached for the life of the object; fields must not change afterward.
        memoizedSize = size;
        return size;
    }

    public static RequestInfoBuilder newBuilder() {
        return RequestInfoBuilder.builder();
    }

    public RequestInfoBuilder builder() {
        return newBuilder();
    }

    public static RequestInfoBuilder newBuilderFrom(RequestInfo prototype) {
        // Copies the prototype's set fields into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    public RequestInfoBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }

    protected RequestInfoBuilder createBuilder(
            com.google.a.dg parent) {
        return new RequestInfoBuilder(parent);
    }

    @Override
    protected com.google.a.ea b(
            com.google.a.dg parent) {
        return createBuilder(parent);
    }

    @Override
    public com.google.a.ea n() {
        return builder();
    }

    @Override
    public com.google.a.ec o() {
        return copyToBuilder();
    }

    @Override
    public com.google.a.ec p() {
        return builder();
    }

    @Override
    public com.google.a.eb q() {
        return defaultInstance();
    }

    @Override
    public com.google.a.dz r() {
        return defaultInstance();
    }

    static {
        // initFields gives name "" so getName on the default instance never meets null.
        defaultInstance = new RequestInfo(true);
        defaultInstance.initFields();
    }
}
