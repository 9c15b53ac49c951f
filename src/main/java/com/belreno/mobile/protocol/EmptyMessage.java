/*
 * Message type with no fields of its own; its content is only what c_() holds. A single default
 * instance is built in the static initializer. Builders come from EmptyMessageBuilder, either
 * fresh or seeded from an existing instance through mergeFrom. i() and j() memoize their results
 * in fields that start at -1, meaning not yet computed.
 */
package com.belreno.mobile.protocol;

import com.google.a.cd;
import com.google.a.dc;
import com.google.a.dg;
import com.google.a.dl;
import com.google.a.dz;
import com.google.a.ea;
import com.google.a.eb;
import com.google.a.ec;
import com.google.a.h;

import java.io.IOException;

public  final class EmptyMessage extends
        dc implements EmptyMessageOrBuilder {
    // Use EmptyMessage.newBuilder() to construct.
    EmptyMessage(EmptyMessageBuilder builder) {
        super(builder);
    }

    private EmptyMessage(boolean noInit) {
    }

    /**
     * Shared instance returned by getDefaultInstance, getDefaultInstanceForType, q() and r(); it
     * is assigned once in the static block.
     */
    private static final EmptyMessage defaultInstance;

    public static EmptyMessage getDefaultInstance() {
        return defaultInstance;
    }

    public EmptyMessage getDefaultInstanceForType() {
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
        return ProtoOuterClass.descriptor117;
    }

    @Override
    protected dl b_() {
        return ProtoOuterClass.accessorTable118;
    }

    private void initFields() {
    }

    /**
     * -1 means not yet computed and 1 means true; this class never stores any other value.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        // The result is always true: a first call caches 1, and later calls return that cached 1.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(h output) throws IOException {
        // j() runs first so the memoized size is filled before anything is written.
        j();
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
        // The size is c_().j() alone because there are no own fields; for example, a c_().j() of 0
        // gives a total of 0.
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static EmptyMessageBuilder newBuilder() {
        return EmptyMessageBuilder.create();
    }

    public EmptyMessageBuilder newBuilderForType() {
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

    public static EmptyMessageBuilder newBuilder(EmptyMessage prototype) {
        // Starts from a fresh builder and merges the prototype into it; toBuilder passes this
        // instance as the prototype.
        return newBuilder().mergeFrom(prototype);
    }

    public EmptyMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public ec o() {
        return toBuilder();
    }

    protected EmptyMessageBuilder newBuilderWithParent(
            dg parent) {
        EmptyMessageBuilder builder = new EmptyMessageBuilder(
                parent);
        return builder;
    }

    @Override
    protected ea b(dg parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // The noInit constructor bypasses any builder, and initFields has nothing to set for this
        // type.
        defaultInstance = new EmptyMessage(true);
        defaultInstance.initFields();
    }
}
