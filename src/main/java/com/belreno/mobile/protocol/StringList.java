/*
 * Wraps a repeated string field, values, held as a com.google.a.dy and exposed as a List<String>.
 * With no required fields, i() caches 1 on its first call, and the default instance built in the
 * static block starts from com.google.a.dx.a. a(output) calls j() first so the size is cached,
 * then writes each entry under field number 1 and finishes with c_()'s output. Since j() keeps its
 * first sum, values is expected to stay fixed afterwards.
 */
package com.belreno.mobile.protocol;

import java.util.List;

public final class StringList extends
        com.google.a.dc implements
        StringListOrBuilder {
    // Use StringList.newBuilder() to construct.
    StringList(StringListBuilder builder) {
        super(builder);
    }

    /**
     * Used only by the static block, which must call initFields() next or values stays null.
     */
    private StringList(boolean noInit) {
    }

    private static final StringList defaultInstance;

    public static StringList getDefaultInstance() {
        return defaultInstance;
    }

    public StringList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor58;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable59;
    }

    // repeated string values = 1;
    com.google.a.dy values;

    /**
     * The stored object itself is returned.
     */
    public List<String> getValuesList() {
        return values;
    }

    private void initFields() {
        values = com.google.a.dx.a;
    }

    /**
     * -1 before the first i() call, 1 afterwards; nothing here ever stores 0.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws java.io.IOException {
        j();
        // Writes by index through values.c(i), keeping list order; no entries means only c_()'s
        // output is written.
        for (int i = 0; i < values.size(); i++) {
            output.a(1, values.c(i));
        }
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        {
            // Example: one entry with h.b size 9 gives dataSize 9, and the per-entry addition
            // below brings it to 10 before c_().j().
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += com.google.a.h
                        .b(values.c(i));
            }
            size += dataSize;
            // One fixed unit per entry, counted apart from dataSize.
            size += 1 * getValuesList().size();
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static StringListBuilder newBuilder() {
        return StringListBuilder.create();
    }

    public StringListBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Fresh builder merged with the prototype; toBuilderForThis passes this.
     */
    public static StringListBuilder newBuilder(StringList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public StringListBuilder toBuilderForThis() {
        return newBuilder(this);
    }

    protected StringListBuilder newBuilderWith(
            com.google.a.dg parent) {
        return new StringListBuilder(parent);
    }

    // Library-facing overrides delegating to the typed methods above.
    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return newBuilderWith(parent);
    }

    /**
     * n() and p() give an empty builder, o() a seeded one, and q() and r() the default instance.
     */
    @Override
    public com.google.a.ea n() {
        return newBuilderInstance();
    }

    @Override
    public com.google.a.ec o() {
        return toBuilderForThis();
    }

    @Override
    public com.google.a.ec p() {
        return newBuilderInstance();
    }

    @Override
    public com.google.a.eb q() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.dz r() {
        return getDefaultInstanceForType();
    }

    static {
        // Sets up the default and then gives it com.google.a.dx.a as values.
        defaultInstance = new StringList(true);
        defaultInstance.initFields();
    }

}
