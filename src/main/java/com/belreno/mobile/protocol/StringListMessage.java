/*
 * Message holding one repeated string field, values, written under field number 1. Unlike single
 * fields it has no presence bit, so an empty list writes nothing of its own. a(h) writes each
 * element in list order. j() sums a per-element amount from h.b plus one for each element, caching
 * the total. The default instance starts with values set to dx.a.
 */
package com.belreno.mobile.protocol;

import com.google.a.cd;
import com.google.a.dc;
import com.google.a.dg;
import com.google.a.dl;
import com.google.a.dx;
import com.google.a.dz;
import com.google.a.ea;
import com.google.a.eb;
import com.google.a.ec;
import com.google.a.h;

import java.io.IOException;
import java.util.List;

public   final class StringListMessage extends dc implements StringListMessageOrBuilder {
    // Use StringListMessage.newBuilder() to construct.
    StringListMessage(StringListMessageBuilder2 builder) {
        super(builder);
    }

    private StringListMessage(boolean noInit) {
    }

    private static final StringListMessage defaultInstance;

    public static StringListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public StringListMessage getDefaultInstanceForType() {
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
        return ProtoOuterClass.descriptor56;
    }

    @Override
    protected dl
            b_() {
        return ProtoOuterClass.accessorTable57;
    }

    /**
     * There is no presence bit for this field; whether anything is written depends only on its
     * size.
     */
    com.google.a.dy values;

    public List<String> getValuesList() {
        // Returns the stored field object directly rather than building a new list.
        return values;
    }

    private void initFields() {
        values = dx.a;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(h output) throws IOException {
        j();
        for (int i = 0; i < values.size(); i++) {
            // Elements are written in index order under field number 1; a duplicate value is
            // written once for each time it occurs.
            output.a(1, values.c(i));
        }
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
        {
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += h
                        .b(values.c(i));
            }
            size += dataSize;
            // Adds 1 per element on top of the data size; for example, three values whose h.b
            // amounts are 4, 6 and 2 give 12 + 3 = 15 before c_().j() is added.
            size += 1 * getValuesList().size();
        }
        size += c_().j();
        // Cached permanently, so it reflects the list as it was at the first call.
        memoizedSerializedSize = size;
        return size;
    }

    public static StringListMessageBuilder2 newBuilder() {
        return StringListMessageBuilder2.create();
    }

    public StringListMessageBuilder2 newBuilderForType() {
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

    public static StringListMessageBuilder2 newBuilder(
            StringListMessage prototype) {
        // Starts from a fresh builder and merges the prototype's values into it.
        return newBuilder().mergeFrom(prototype);
    }

    public StringListMessageBuilder2 toBuilder() {
        return newBuilder(this);
    }

    @Override
    public ec o() {
        return toBuilder();
    }

    protected StringListMessageBuilder2 newBuilderWithParent(
            dg parent) {
        StringListMessageBuilder2 builder = new StringListMessageBuilder2(parent);
        return builder;
    }

    @Override
    protected ea b(dg parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // Built without a builder; initFields assigns dx.a to values.
        defaultInstance = new StringListMessage(true);
        defaultInstance.initFields();
    }
}
