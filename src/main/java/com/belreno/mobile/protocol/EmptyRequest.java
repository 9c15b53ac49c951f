/*
 * Message type with no values of its own, so i() always reports it complete. Both the size from
 * j() and the output of a() come solely from c_(). A shared default instance is created in the
 * static block, and builders come from newBuilder, toBuilder and createBuilder.
 */
package com.belreno.mobile.protocol;

public final class EmptyRequest extends com.google.a.dc implements
        EmptyRequestOrBuilder {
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
        // Returns a builder filled from this message through mergeFrom.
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

    EmptyRequest(EmptyRequestBuilder builder) {
        super(builder);
    }

    private EmptyRequest(boolean noInit) { }

    private static final EmptyRequest defaultInstance;

    public static EmptyRequest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Always returns the shared default, never this.
     */
    public EmptyRequest getInstance() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor121;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable122;
    }

    private void initFields() {
    }
    /**
     * Only ever -1 or 1, because i() has no check that can fail.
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
        // Fills the serializedSize cache before c_() writes.
        j();
        c_().a(output);
    }

    private int serializedSize = -1;

    /**
     * The first result is stored in serializedSize and returned unchanged on every later call.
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

    public static EmptyRequestBuilder newBuilder() {
        return EmptyRequestBuilder.create();
    }

    public EmptyRequestBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static EmptyRequestBuilder newBuilder(EmptyRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public EmptyRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    protected EmptyRequestBuilder createBuilder(
            com.google.a.dg parent) {
        return new EmptyRequestBuilder(parent);
    }

    static {
        // The only place the default instance is created. initFields has nothing to set.
        defaultInstance = new EmptyRequest(true);
        defaultInstance.initFields();
    }
}
