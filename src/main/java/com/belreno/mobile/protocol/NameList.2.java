/*
 * Holds a list of strings in a dy field. There are no presence bits and no required fields, so i()
 * always returns true. j() sizes each element through h.b, adds a fixed 1 per element and caches
 * the total. a(h) calls j() first and then writes each element under tag 1, in order.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.List;

public  final class NameList extends
        com.google.a.dc implements
        NameListOrBuilder {
    // Use NameList.newBuilder() to construct.
    NameList(NameListBuilder builder) {
        super(builder);
    }
    private NameList(boolean noInit) {}

    private static final NameList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NameList(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static NameList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public NameList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Defaults to dx.a. getNamesList returns this field as a List<String>, and c(i) reads element
     * i for writing and sizing.
     */
    com.google.a.dy names;

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.nameListDescriptor;
    }
    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.nameListAccessorTable;
    }

    public List<String> getNamesList() {
        return names;
    }
    private void initFields() {
        names = com.google.a.dx.a;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // With no required fields the check cannot fail, so the first call caches 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
                        throws IOException {
        j();
        for (int i = 0; i < names.size(); i++) {
            output.a(1, names.c(i));
        }
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            // The size has two parts. dataSize sums h.b over the elements, then 1 is added per
            // element. For example, two names whose h.b sizes are 4 and 6 give 10 + 2 = 12 before
            // c_().j().
            int dataSize = 0;
            for (int i = 0; i < names.size(); i++) {
                dataSize += com.google.a.h
                        .b(names.c(i));
            }
            size += dataSize;
            size += 1 * getNamesList().size();
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builders for this list all start from NameListBuilder.create().
     */
    public static NameListBuilder newBuilder() {
        return NameListBuilder.create();
    }

    public NameListBuilder
            newBuilderForType() {
        return newBuilder();
    }

    public static NameListBuilder newBuilderFrom(NameList
                                                            prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public NameListBuilder
            toBuilder() {
        return newBuilderFrom(this);
    }

    protected NameListBuilder
            createBuilder(com.google.a.dg parent) {
        return new NameListBuilder(parent);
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
