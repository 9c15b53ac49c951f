/*
 * Wraps a single required string, value, whose presence is bit 0x1 of bitField0_. The value is
 * held either as a String or in the f form, and its getters convert between them lazily. i() fails
 * unless the bit is set and caches its verdict. j() adds the value's share when present, plus the
 * c_() part, and caches the total. a(output) calls j() first and then writes the value as field 1
 * and the c_() part. initFields starts the value empty.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class NameInfo extends com.google.a.dc
        implements NameInfoOrBuilder
{
    NameInfo(NameInfoBuilder builder)
    {
        super(builder);
    }

    private NameInfo(boolean noInit)
    {
    }

    private static final NameInfo DEFAULT_INSTANCE = new NameInfo(true);

    static
    {
        DEFAULT_INSTANCE.initFields();
    }

    public static NameInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public NameInfo getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.cd getDescriptor()
    {
        return ProtoOuterClass.descriptor123;
    }

    @Override
    protected com.google.a.dl b_()
    {
        return ProtoOuterClass.accessorTable124;
    }

    /**
     * Bit 0x1 marks value as present; this class only reads it.
     */
    int bitField0_;
    /**
     * Holds a String or an f; getValue and getValueBytes may replace it with the form they
     * produce.
     */
    Object value_;

    public boolean hasValue()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public String getValue()
    {
        Object ref = value_;
        if (ref instanceof String)
            return (String) ref;
        else
        {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            // The decoded String is kept only when dt.a(bs) returns true; otherwise later calls
            // decode again.
            if (com.google.a.dt.a(bs))
                value_ = s;
            return s;
        }
    }

    private com.google.a.f getValueBytes()
    {
        Object ref = value_;
        if (ref instanceof String)
        {
            // Converted once; the f form stays so sizing and writing reuse it.
            com.google.a.f b = com.google.a.f.a((String) ref);
            value_ = b;
            return b;
        } else
        {
            return (com.google.a.f) ref;
        }
    }

    private void initFields()
    {
        value_ = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // The only rule is that value is present; without bit 0x1 the result is false and 0 is
        // cached.
        if (!hasValue())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output) throws IOException
    {
        // j() runs first so value is in its f form and the size is cached before writing.
        j();
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.a(1, getValueBytes());
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int j()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        int size1 = 0;
        // With the bit clear, the total is only c_().j().
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size1 += com.google.a.h.c(1, getValueBytes());
        size1 += c_().j();
        // Cached and never cleared here.
        memoizedSerializedSize = size1;
        return size1;
    }

    @Override
    protected com.google.a.ea b(com.google.a.dg parent)
    {
        return newBuilder(parent);
    }

    @Override
    public com.google.a.ea n()
    {
        return newBuilderForType();
    }

    @Override
    public com.google.a.ec o()
    {
        return toBuilder();
    }

    @Override
    public com.google.a.ec p()
    {
        return newBuilderForType();
    }

    @Override
    public com.google.a.eb q()
    {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.dz r()
    {
        return getDefaultInstanceForType();
    }

    public static NameInfoBuilder newBuilder()
    {
        return NameInfoBuilder.create();
    }

    public NameInfoBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static NameInfoBuilder newBuilder(NameInfo prototype)
    {
        // The result starts with the prototype's value merged in.
        return newBuilder().mergeFrom(prototype);
    }

    public NameInfoBuilder toBuilder()
    {
        return newBuilder(this);
    }

    protected NameInfoBuilder newBuilder(com.google.a.dg parent)
    {
        // Builder bound to the given parent, made with the constructor rather than create().
        NameInfoBuilder builder = new NameInfoBuilder(parent);
        return builder;
    }

}
