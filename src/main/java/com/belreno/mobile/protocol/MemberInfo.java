/*
 * Describes one member by an int id, a name and a title, with presence bits 0x1, 0x2 and 0x4 in
 * bitField0_. Id and name are required by i(), and title is optional. The two string fields are
 * each held as a String or an f and converted lazily by their getters. j() adds each present field
 * in field-number order, then the c_() part, and caches the total. a(output) calls j() first and
 * writes id, name and title as fields 1, 2 and 3 in that order. initFields sets id to 0 and both
 * strings to empty.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class MemberInfo extends com.google.a.dc
        implements MemberInfoOrBuilder
{
    MemberInfo(MemberInfoBuilder builder)
    {
        super(builder);
    }

    private MemberInfo(boolean noInit)
    {
    }

    private static final MemberInfo DEFAULT_INSTANCE = new MemberInfo(true);

    static
    {
        DEFAULT_INSTANCE.initFields();
    }

    public static MemberInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public MemberInfo getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.cd getDescriptor()
    {
        return ProtoOuterClass.descriptor127;
    }

    @Override
    protected com.google.a.dl b_()
    {
        return ProtoOuterClass.accessorTable128;
    }

    /**
     * Bit 0x1 is id, 0x2 is name and 0x4 is title; this class only reads them.
     */
    int bitField0_;
    /**
     * Defaults to 0 in initFields; hasId, not the value, tells whether an id was set, so an id of
     * 0 can still be present.
     */
    int id_;

    public boolean hasId()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getId()
    {
        return id_;
    }

    /**
     * Holds a String or an f; getName and getNameBytes may replace it with the form they produce.
     */
    Object name_;

    public boolean hasName()
    {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getName()
    {
        Object ref = name_;
        if (ref instanceof String)
            return (String) ref;
        else
        {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            // Caches the decoded name only when dt.a(bs) returns true; otherwise each call decodes
            // again.
            if (com.google.a.dt.a(bs))
                name_ = s;
            return s;
        }
    }

    private com.google.a.f getNameBytes()
    {
        Object ref = name_;
        if (ref instanceof String)
        {
            // Converted once; the f form is kept for later sizing and writing.
            com.google.a.f b = com.google.a.f.a((String) ref);
            name_ = b;
            return b;
        } else
        {
            return (com.google.a.f) ref;
        }
    }

    /**
     * Same dual String or f storage as name_, with presence bit 0x4.
     */
    Object title_;

    public boolean hasTitle()
    {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getTitle()
    {
        Object ref = title_;
        if (ref instanceof String)
            return (String) ref;
        else
        {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            // Caches the decoded title only when dt.a(bs) returns true.
            if (com.google.a.dt.a(bs))
                title_ = s;
            return s;
        }
    }

    private com.google.a.f getTitleBytes()
    {
        Object ref = title_;
        if (ref instanceof String)
        {
            // The f form replaces the String so j() and a(output) share the same bytes.
            com.google.a.f b = com.google.a.f.a((String) ref);
            title_ = b;
            return b;
        } else
        {
            return (com.google.a.f) ref;
        }
    }

    private void initFields()
    {
        // Defaults set on the shared instance: id 0 and empty name and title.
        id_ = 0;
        name_ = "";
        title_ = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // Id is checked before name, and either one missing caches 0. Title is never checked, so
        // bits 0x3 pass while 0x5 fails for lack of a name.
        if (!hasId())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName())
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
        // j() runs first so both strings are in their f form and the size is cached before
        // writing.
        j();
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.c(1, id_);
        if (((bitField0_ & 0x00000002) == 0x00000002))
            output.a(2, getNameBytes());
        if (((bitField0_ & 0x00000004) == 0x00000004))
            output.a(3, getTitleBytes());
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
        // The id's share comes from h.g and each string's share from h.c, matching the write calls
        // in a(output).
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size1 += com.google.a.h.g(1, id_);
        if (((bitField0_ & 0x00000002) == 0x00000002))
            size1 += com.google.a.h.c(2, getNameBytes());
        if (((bitField0_ & 0x00000004) == 0x00000004))
            size1 += com.google.a.h.c(3, getTitleBytes());
        size1 += c_().j();
        // Cached and never cleared here; later calls return it unchanged.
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

    public static MemberInfoBuilder newBuilder()
    {
        return MemberInfoBuilder.create();
    }

    public MemberInfoBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static MemberInfoBuilder newBuilder(MemberInfo prototype)
    {
        // The result starts with the prototype's id, name and title merged in.
        return newBuilder().mergeFrom(prototype);
    }

    public MemberInfoBuilder toBuilder()
    {
        return newBuilder(this);
    }

    protected MemberInfoBuilder newBuilder(com.google.a.dg parent)
    {
        // Builder bound to the given parent, made with the constructor rather than create().
        MemberInfoBuilder builder = new MemberInfoBuilder(parent);
        return builder;
    }

}
