/*
 * Message type that carries no values, so i() always reports it complete. j() and a() rely only on
 * c_() for size and output. A single default instance is built in the static block. New builders
 * come from newBuilder, toBuilder and createBuilder.
 */
package com.belreno.mobile.protocol;

public final class EmptyResponse extends com.google.a.dc implements
        EmptyResponseOrBuilder {
    @Override
    protected com.google.a.ea b(
            com.google.a.dg builderParent) {
        return createBuilder(builderParent);
    }

    @Override
    public com.google.a.ea n() {
        return newBuilderInstance();
    }

    @Override
    public com.google.a.ec o() {
        // Gives a builder seeded with this message's contents through mergeFrom.
        return toBuilder();
    }

    @Override
    public com.google.a.ec p() {
        return newBuilderInstance();
    }

    @Override
    public com.google.a.eb q() {
        return getInstance();
    }

    @Override
    public com.google.a.dz r() {
        return getInstance();
    }

    EmptyResponse(EmptyResponseBuilder builder) {
        super(builder);
    }

    private EmptyResponse(boolean noInit) { }

    private static final EmptyResponse defaultInstance;

    public static EmptyResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the shared default instance whatever this object holds.
     */
    public EmptyResponse getInstance() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor119;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable120;
    }

    private void initFields() {
    }
    /**
     * Takes only the values -1 and 1, since i() has nothing to reject.
     */
    private byte initialized = -1;

    @Override
    public final boolean i() {
        byte b = initialized;
        switch (b) {
            case -1:
                break;
            case 1:
                return true;
            default:
                return false;
        }

        initialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws java.io.IOException {
        // Computes and caches the size first, then lets c_() write.
        j();
        c_().a(output);
    }

    private int serializedSize = -1;

    /**
     * Computed once. Later calls return serializedSize without recomputing.
     */
    @Override
    public int j() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        size += c_().j();
        serializedSize = size;
        return size;
    }

    public static EmptyResponseBuilder newBuilder() {
        return EmptyResponseBuilder.create();
    }

    public EmptyResponseBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static EmptyResponseBuilder newBuilder(EmptyResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public EmptyResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    protected EmptyResponseBuilder createBuilder(
            com.google.a.dg parent) {
        return new EmptyResponseBuilder(parent);
    }

    static {
        // Creates the single default instance. initFields is empty here.
        defaultInstance = new EmptyResponse(true);
        defaultInstance.initFields();
    }
}
