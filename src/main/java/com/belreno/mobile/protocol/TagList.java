/*
 * Stores a repeated string field, values, as a com.google.a.dy returned to callers as a
 * List<String>. i() has nothing to check and caches 1 on its first call; the default instance from
 * the static block starts with com.google.a.dx.a. a(output) caches the size through j(), then
 * writes each entry in index order under field number 1 before c_()'s output. The cached size
 * assumes the list does not change after j() runs.
 */
package com.belreno.mobile.protocol;

import java.util.List;

public final class TagList extends com.google.a.dc implements TagListOrBuilder {
    // Use TagList.newBuilder() to construct.
    TagList(TagListBuilder builder) {
        super(builder);
    }

    /**
     * Reached only from the static block, which follows it with initFields().
     */
    private TagList(boolean noInit) {
    }

    private static final TagList defaultInstance;

    public static TagList getDefaultInstance() {
        return defaultInstance;
    }

    public TagList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor48;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable49;
    }

    // repeated string values = 1;
    com.google.a.dy values;

    /**
     * Returns the held object directly, not a copy.
     */
    public List<String> getValuesList() {
        return values;
    }

    private void initFields() {
        values = com.google.a.dx.a;
    }

    /**
     * -1 until i() first runs, then 1; no path sets 0.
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
        // Each entry is fetched with values.c(i); an empty list skips straight to c_()'s output.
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
            // Example: entries with h.b sizes 3, 3 and 5 give dataSize 11; adding 3 for the three
            // entries makes 14 before c_().j().
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += com.google.a.h
                        .b(values.c(i));
            }
            size += dataSize;
            // Adds 1 per entry on top of dataSize.
            size += 1 * getValuesList().size();
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static TagListBuilder newBuilder() {
        return TagListBuilder.create();
    }

    public TagListBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Empty builder with the prototype merged in; toBuilderForThis passes this.
     */
    public static TagListBuilder newBuilder(TagList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public TagListBuilder toBuilderForThis() {
        return newBuilder(this);
    }

    protected TagListBuilder newBuilderWith(com.google.a.dg parent) {
        return new TagListBuilder(parent);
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
        // Assigns the default, then initFields sets its values to com.google.a.dx.a.
        defaultInstance = new TagList(true);
        defaultInstance.initFields();
    }

}
