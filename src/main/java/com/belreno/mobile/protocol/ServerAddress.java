/*
 * Holds a host and port pair, and both are required: i() fails unless bits 0x1 and 0x2 of bitField
 * are set. The host is stored as either a String or an f value and converted on demand. The String
 * form is kept only when dt.a accepts the bytes. a(h) calls j() first, then writes the host under
 * tag 1 and the port under tag 2, and then passes output to c_(). j() sums the same fields and
 * caches the result. LoginEntry nests this message and checks its i().
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class ServerAddress extends
        com.google.a.dc implements
        ServerAddressOrBuilder {
    // Use ServerAddress.newBuilder() to construct.
    ServerAddress(ServerAddressBuilder builder) {
        super(builder);
    }
    private ServerAddress(boolean noInit) {}

    private static final ServerAddress DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ServerAddress(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static ServerAddress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ServerAddress getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /** 字段是否已设置的标志位 */
    int bitField;

    /**
     * Holds either a String or an f value. getHost and getHostBytes each store the form they
     * return.
     */
    Object host;

    int port;

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.serverAddressDescriptor;
    }
    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.serverAddressAccessorTable;
    }

    public boolean hasHost() {
        return (bitField & 0x00000001) == 0x00000001;
    }
    /**
     * A stored String is returned directly. An f value is decoded with c(), and the String
     * replaces it only when dt.a(bytes) returns true; otherwise each call decodes again.
     */
    public String getHost() {
        Object ref = host;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.a.f bytes = (com.google.a.f) ref;
        String s = bytes.c();
        if (com.google.a.dt.a(bytes)) {
            host = s;
        }
        return s;
    }
    /**
     * Converts a stored String to an f value once and keeps it, so a(h) and j() encode the same
     * stored value.
     */
    private com.google.a.f getHostBytes() {
        Object ref = host;
        if (ref instanceof String) {
            com.google.a.f b =
                    com.google.a.f.a((String) ref);
            host = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    public boolean hasPort() {
        return (bitField & 0x00000002) == 0x00000002;
    }
    /**
     * Returns 0 when unset, the default from initFields. hasPort() tells an unset port apart from
     * a stored value.
     */
    public int getPort() {
        return port;
    }

    /**
     * Empty host and zero port are what the default instance reports. bitField stays 0, so the
     * default instance fails i().
     */
    private void initFields() {
        host = "";
        port = 0;
    }
    /**
     * -1 means i() has not run yet; after that 1 or 0 is returned directly.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // The host is checked before the port, and either one missing caches 0.
        if (!hasHost()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPort()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
                        throws IOException {
        j();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.a(1, getHostBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.c(2, port);
        }
        c_().a(output);
    }

    /**
     * Set by j() on its first call; -1 means not computed yet.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.a.h
                    .c(1, getHostBytes());
        }
        // Port counts toward the size only when bit 0x2 is set, which mirrors the write in a(h).
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.a.h
                    .g(2, port);
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static ServerAddressBuilder newBuilder() {
        return ServerAddressBuilder.create();
    }

    public ServerAddressBuilder
            newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a fresh builder and merges prototype into it. toBuilder uses this to copy the
     * current address.
     */
    public static ServerAddressBuilder newBuilderFrom(ServerAddress
                                                            prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerAddressBuilder
            toBuilder() {
        return newBuilderFrom(this);
    }

    protected ServerAddressBuilder
            createBuilder(com.google.a.dg parent) {
        return new ServerAddressBuilder(parent);
    }

    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return createBuilder(parent);
    }

    @Override
    public com.google.a.ea n() {
        return newBuilderForType();
    }

    @Override
    public com.google.a.ec o() {
        return toBuilder();
    }

    @Override
    public com.google.a.ec p() {
        return newBuilderForType();
    }

    @Override
    public com.google.a.eb q() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.dz r() {
        return getDefaultInstanceForType();
    }

}
