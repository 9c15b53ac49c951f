/*
 * Server address message with an optional name string (bit 0x1) and an optional int port (bit
 * 0x2). name is stored as a String or an f and converted lazily in either direction, with the
 * converted form cached. i() always succeeds because no field is required, and j() caches its sum.
 * The default instance, created in the static block, has an empty name and port 0.
 */
package com.belreno.mobile.protocol;

import com.google.a.cd;
import com.google.a.dc;
import com.google.a.dg;
import com.google.a.dl;
import com.google.a.dt;
import com.google.a.dz;
import com.google.a.ea;
import com.google.a.eb;
import com.google.a.ec;
import com.google.a.f;
import com.google.a.h;

import java.io.IOException;

public  final class ServerInfo extends
        dc implements ServerInfoOrBuilder2 {
    // Use ServerInfo.newBuilder() to construct.
    ServerInfo(ServerInfoBuilder builder) {
        super(builder);
    }

    private ServerInfo(boolean noInit) {
    }

    private static final ServerInfo defaultInstance;

    public static ServerInfo getDefaultInstance() {
        return defaultInstance;
    }

    public ServerInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public eb q() {
        return getDefaultInstanceForType();
    }

    @Override
    public dz r() {
        return getDefaultInstanceForType();
    }

    public static final cd getDescriptor() {
        return ProtoOuterClass.descriptor95;
    }

    @Override
    protected dl b_() {
        return ProtoOuterClass.accessorTable96;
    }

    /**
     * For example, bitField 2 means only the port is set, and 3 means both fields are set.
     */
    int bitField;
    Object name;

    public boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // A stored f is decoded with c(); the String is cached back only when dt.a(bs) returns
            // true.
            f bs = (f) ref;
            String s = bs.c();
            if (dt.a(bs)) {
                name = s;
            }

            return s;
        }
    }

    private f getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            f b = f
                    .a((String) ref);
            // The f replaces the stored String, so repeated size and write calls reuse it.
            name = b;
            return b;
        } else {
            return (f) ref;
        }
    }

    int port;

    public boolean hasPort() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * When hasPort is false this still returns whatever the field holds, 0 on the default
     * instance.
     */
    public int getPort() {
        return port;
    }

    private void initFields() {
        name = "";
        port = 0;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // No field is required, so any bitField, including 0, passes.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(h output) throws IOException {
        // j() runs first so the memoized size is filled before writing.
        j();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // The port goes through output.a with field number 2, the same method name used for
            // the name bytes but with an int argument.
            output.a(2, port);
        }
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += h
                    .c(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // The port's size comes from h.e, while the name's comes from h.c.
            size += h
                    .e(2, port);
        }
        size += c_().j();
        // Cached permanently; the class never sets it back to -1.
        memoizedSerializedSize = size;
        return size;
    }

    public static ServerInfoBuilder newBuilder() {
        return ServerInfoBuilder.create();
    }

    public ServerInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public ea n() {
        return newBuilderForType();
    }

    @Override
    public ec p() {
        return newBuilderForType();
    }

    public static ServerInfoBuilder newBuilder(ServerInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public ec o() {
        return toBuilder();
    }

    protected ServerInfoBuilder newBuilderWithParent(
            dg parent) {
        ServerInfoBuilder builder = new ServerInfoBuilder(
                parent);
        return builder;
    }

    @Override
    protected ea b(dg parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // Built without a builder; initFields supplies the empty name and port 0.
        defaultInstance = new ServerInfo(true);
        defaultInstance.initFields();
    }
}
