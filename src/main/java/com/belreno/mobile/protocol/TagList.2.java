/*
 * Holds a list of strings in a dy field, with no presence bits and no required fields, so i()
 * always returns true. j() sums h.b over the elements, adds 1 per element and caches the result.
 * a(h) calls j() first, then writes each element under tag 1 and passes output to c_(). Unlike the
 * other messages here, its builder-taking constructor is private.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.List;

public  final class TagList extends
        com.google.a.dc implements
        TagListOrBuilder {
    // Use TagList.newBuilder() to construct.
    private TagList(TagListBuilder builder) {
        super(builder);
    }
    private TagList(boolean noInit) {}

    private static final TagList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TagList(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static TagList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TagList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Defaults to dx.a. getTagsList returns this field as a List<String>, and c(i) reads element
     * i.
     */
    com.google.a.dy tags;

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.tagListDescriptor;
    }
    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.tagListAccessorTable;
    }

    public List<String> getTagsList() {
        return tags;
    }
    private void initFields() {
        tags = com.google.a.dx.a;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // Nothing is required, so the first call caches 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
                        throws IOException {
        j();
        for (int i = 0; i < tags.size(); i++) {
            output.a(1, tags.c(i));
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
            // The size has two parts: dataSize from h.b over the elements, plus 1 per element. For
            // example, three tags whose h.b sizes are 2, 3 and 5 give 10 + 3 = 13 before c_().j().
            int dataSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                dataSize += com.google.a.h
                        .b(tags.c(i));
            }
            size += dataSize;
            size += 1 * getTagsList().size();
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builders for this list all start from TagListBuilder.create().
     */
    public static TagListBuilder newBuilder() {
        return TagListBuilder.create();
    }

    public TagListBuilder
            newBuilderForType() {
        return newBuilder();
    }

    public static TagListBuilder newBuilderFrom(TagList
                                                            prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public TagListBuilder
            toBuilder() {
        return newBuilderFrom(this);
    }

    protected TagListBuilder
            createBuilder(com.google.a.dg parent) {
        return new TagListBuilder(parent);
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
