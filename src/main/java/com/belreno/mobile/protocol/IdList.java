/*
 * Holds a list of Integer numbers with no presence bits and no field that i() checks, so i()
 * returns true in every case. The default instance from the static block has the immutable
 * Collections.emptyList(). j() adds a per-value size for each element, plus one per element, plus
 * c_().j(), and caches the sum. a() calls j() first and then passes each element with 1 in list
 * order.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffers message for id information
 */
public final class IdList extends com.google.a.dc
        implements IdListOrBuilder {
    // Use IdList.newBuilder() to construct.
    IdList(IdListBuilder builder) {
        super(builder);
    }

    /**
     * Used only by the static block; numbers stays null until initFields runs.
     */
    private IdList(boolean noInit) {
    }

    private static final IdList defaultInstance;

    public static IdList getDefaultInstance() {
        return defaultInstance;
    }

    public IdList defaultInstance() {
        return defaultInstance;
    }

    public static final
    com.google.a.cd
    getDescriptor() {
        return ProtoOuterClass.idListDescriptor;
    }

    @Override
    protected com.google.a.dl
    b_() {
        return ProtoOuterClass.idListFieldAccessorTable;
    }

    /**
     * getNumberList returns this reference itself; for the default instance it is the immutable
     * empty list.
     */
    List<Integer> numbers;

    public List<Integer> getNumberList() {
        return numbers;
    }

    private void initFields() {
        // An empty list makes a() write only c_() output and makes j() return just c_().j().
        numbers = Collections.emptyList();
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // No field is checked, so the cache only ever becomes 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws IOException {
        // Fills memoizedSize before any output.
        j();
        for (int i = 0; i < numbers.size(); i++) {
            // Each element is passed with 1 separately, in list order.
            output.c(1, numbers.get(i));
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

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < numbers.size(); i++) {
                dataSize += com.google.a.h
                        .i(numbers.get(i));
            }
            size += dataSize;
            // Adds one per element on top of the summed value sizes; three numbers add +3.
            size += 1 * getNumberList().size();
        }
        size += c_().j();
        // Never cleared here, so numbers must not change after the first call.
        memoizedSize = size;
        return size;
    }

    public static IdListBuilder newBuilder() {
        return IdListBuilder.newBuilder();
    }

    public IdListBuilder builder() {
        return newBuilder();
    }

    public static IdListBuilder newBuilderFrom(IdList prototype) {
        // Merges the prototype into a fresh builder rather than reusing the prototype's list.
        return newBuilder().mergeFrom(prototype);
    }

    public IdListBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }

    protected IdListBuilder createBuilder(
            com.google.a.dg parent) {
        return new IdListBuilder(parent);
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
        // initFields must run before use so that numbers is non-null.
        defaultInstance = new IdList(true);
        defaultInstance.initFields();
    }
}
