/*
 * Holds a repeated string field, values, stored as a com.google.a.dy that getValuesList returns as
 * a List<String>. There are no required fields, so i() always ends up true, and the static default
 * instance starts with com.google.a.dx.a. a(output) first caches the size through j(), then writes
 * each entry by index under field number 1, followed by c_()'s output. j() sums the entry sizes
 * and caches the total, so values must not change once it has been called.
 */
package com.belreno.mobile.protocol;

import java.util.List;

public final class NameList extends com.google.a.dc implements NameListOrBuilder {
    // Use NameList.newBuilder() to construct.
    NameList(NameListBuilder builder) {
        super(builder);
    }

    /**
     * Only the static block calls this, followed by initFields() so values is set.
     */
    private NameList(boolean noInit) {
    }

    private static final NameList defaultInstance;

    public static NameList getDefaultInstance() {
        return defaultInstance;
    }

    public NameList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor21;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable22;
    }

    // repeated string values = 1;
    com.google.a.dy values;

    /**
     * Returns the stored object itself, not a copy.
     */
    public List<String> getValuesList() {
        return values;
    }

    private void initFields() {
        values = com.google.a.dx.a;
    }

    /**
     * Starts at -1 and becomes 1 on the first i() call; no path here stores 0.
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
        // Entries are read through values.c(i) and written in index order; an empty list writes
        // nothing before c_()'s output.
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
            // Example: entries whose h.b sizes are 4 and 6 give dataSize 10; the next step adds 2
            // for the two entries, giving 12 before c_().j().
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += com.google.a.h
                        .b(values.c(i));
            }
            size += dataSize;
            // Adds a fixed 1 for each entry, on top of dataSize.
            size += 1 * getValuesList().size();
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static NameListBuilder newBuilder() {
        return NameListBuilder.create();
    }

    public NameListBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Empty builder with the prototype merged in; toBuilderForThis passes this.
     */
    public static NameListBuilder newBuilder(NameList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public NameListBuilder toBuilderForThis() {
        return newBuilder(this);
    }

    protected NameListBuilder newBuilderWith(com.google.a.dg parent) {
        return new NameListBuilder(parent);
    }

    // Library-facing overrides delegating to the typed methods above.
    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return newBuilderWith(parent);
    }

    /**
     * n() and p() return a fresh builder, o() one seeded from this message, and q() and r() the
     * default instance.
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
        // Assigns the default, then sets its values to com.google.a.dx.a through initFields.
        defaultInstance = new NameList(true);
        defaultInstance.initFields();
    }

}
