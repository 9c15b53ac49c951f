/*
 * Holds an int code, whose presence is tracked by bit 0x1 of bitField0, and a list of name
 * strings. Instances come from CodedNameListBuilder through newBuilder or newBuilderFrom, and the
 * shared defaultInstance is made in the static block with code 0 and names set to
 * com.google.a.dx.a. i() reports false while code is unset. j() computes a size and caches it, and
 * a() calls j() before passing each set value to the output, so the size cache is filled before
 * anything is written.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.List;

/**
 * Protocol buffers message for coded name list
 */
public final class CodedNameList extends com.google.a.dc
        implements CodedNameListOrBuilder {
    // Use CodedNameList.newBuilder() to construct.
    CodedNameList(CodedNameListBuilder builder) {
        super(builder);
    }

    /**
     * Used only by the static block to make defaultInstance. It takes the superclass no-argument
     * path instead of super(builder), and names stays null until initFields runs, so initFields
     * must follow before any use.
     */
    private CodedNameList(boolean noInit) {
    }

    /**
     * Single shared instance returned by getDefaultInstance, defaultInstance(), q() and r(); it is
     * set once in the static block.
     */
    private static final CodedNameList defaultInstance;

    public static CodedNameList getDefaultInstance() {
        return defaultInstance;
    }

    public CodedNameList defaultInstance() {
        return defaultInstance;
    }

    public static final
    com.google.a.cd
    getDescriptor() {
        return ProtoOuterClass.codedNameListDescriptor;
    }

    @Override
    protected com.google.a.dl
    b_() {
        return ProtoOuterClass.codedNameListFieldAccessorTable;
    }

    // One bit per optional field that has been set.
    int bitField0;
    /**
     * Meaningful only when bit 0x1 of bitField0 is set; a() and j() skip it otherwise, while
     * getCode returns it either way (0 by default).
     */
    int code;

    public boolean hasCode() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public int getCode() {
        return code;
    }

    /**
     * getNameList hands out this very reference, and a() and j() read each entry through
     * names.c(i) rather than the List view.
     */
    com.google.a.dy names;

    public List<String> getNameList() {
        return names;
    }

    private void initFields() {
        code = 0;
        names = com.google.a.dx.a;
    }

    /**
     * Tri-state cache for i(): -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // Code is the only field whose absence fails this check; an empty names list still passes.
        if (!hasCode()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws IOException {
        // Fills memoizedSize before writing, so a write never happens with the size cache unset.
        j();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.c(1, code);
        }
        // Each name is passed with 2 in list order, so an empty list contributes nothing.
        for (int i = 0; i < names.size(); i++) {
            output.a(2, names.c(i));
        }
        // Output from c_() comes after both known fields.
        c_().a(output);
    }

    private int memoizedSize = -1;

    @Override
    public int j() {
        // Once set, the cached size is returned as is; nothing here resets memoizedSize to -1, so
        // fields must not change after the first call.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // Counted only when code is present, matching the bit test in a().
            size += com.google.a.h.g(1, code);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < names.size(); i++) {
                dataSize += com.google.a.h.b(names.c(i));
            }
            size += dataSize;
            // Adds one per name on top of each name's own size; with two names the loop total gets
            // +2.
            size += 1 * getNameList().size();
        }
        // The size from c_().j() is added last, mirroring the write order in a().
        size += c_().j();
        memoizedSize = size;
        return size;
    }

    public static CodedNameListBuilder newBuilder() {
        return CodedNameListBuilder.builder();
    }

    public CodedNameListBuilder builder() {
        return newBuilder();
    }

    public static CodedNameListBuilder newBuilderFrom(CodedNameList prototype) {
        // Starts from an empty builder and merges the prototype's values into it, so the returned
        // builder can be changed without touching the prototype.
        return newBuilder().mergeFrom(prototype);
    }

    public CodedNameListBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Builder tied to a parent, reached through the b(parent) override below.
     */
    protected CodedNameListBuilder createBuilder(
            com.google.a.dg parent) {
        return new CodedNameListBuilder(parent);
    }

    @Override
    protected com.google.a.ea b(
            com.google.a.dg parent) {
        return createBuilder(parent);
    }

    /**
     * n() and p() give an empty builder, o() gives one seeded from this message, and q() and r()
     * give defaultInstance.
     */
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
        // The order matters: the instance is built first, then initFields gives code 0 and names a
        // non-null value.
        defaultInstance = new CodedNameList(true);
        defaultInstance.initFields();
    }
}
