/*
 * Holds a list name and a list of ConfigItem members. Name presence is bit 0x1 of bitField0_,
 * while the list counts as present through its entries. i() requires the name and calls i() on
 * every member, caching the result. j() adds the name, one field-2 entry per member and the c_()
 * part, and caches the total. a(output) calls j() first and then writes in the same order.
 * initFields starts with an empty name and an empty list.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class MemberList extends com.google.a.dc
        implements MemberListOrBuilder
{
    MemberList(MemberListBuilder builder)
    {
        super(builder);
    }

    private MemberList(boolean noInit)
    {
    }

    private static final MemberList DEFAULT_INSTANCE = new MemberList(true);

    static
    {
        DEFAULT_INSTANCE.initFields();
    }

    public static MemberList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public MemberList getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.cd getDescriptor()
    {
        return ProtoOuterClass.descriptor87;
    }

    @Override
    protected com.google.a.dl b_()
    {
        return ProtoOuterClass.accessorTable88;
    }

    /**
     * Only bit 0x1, for name, is used; this class only reads it.
     */
    int bitField0_;
    /**
     * Holds a String or an f; the getters may swap it to the form they produce.
     */
    Object name_;

    public boolean hasName()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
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
            // Stores the decoded String only when dt.a(bs) returns true; otherwise the bytes are
            // decoded on each call.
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
            // Converted once and kept in its f form for sizing and writing.
            com.google.a.f b = com.google.a.f.a((String) ref);
            name_ = b;
            return b;
        } else
        {
            return (com.google.a.f) ref;
        }
    }

    /**
     * Starts as the immutable empty list from initFields; getMembersList hands back this same
     * list.
     */
    java.util.List<ConfigItem> members_;

    public java.util.List<ConfigItem> getMembersList()
    {
        return members_;
    }

    public int getMembersCount()
    {
        return members_.size();
    }

    public ConfigItem getMembers(int i)
    {
        // Throws IndexOutOfBoundsException when i is negative or not below getMembersCount().
        return members_.get(i);
    }

    private void initFields()
    {
        name_ = "";
        members_ = java.util.Collections.emptyList();
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        if (!hasName())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        // Every ConfigItem must pass its own i(); the first failure caches 0 and ends the loop,
        // and an empty list passes.
        for (int i = 0; i < getMembersCount(); i++)
        {
            if (!getMembers(i).i())
            {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output) throws IOException
    {
        j();
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.a(1, getNameBytes());
        // Members are written one by one under field number 2, in list order.
        for (int i1 = 0; i1 < members_.size(); i1++)
            output.b(2, members_.get(i1));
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
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size1 += com.google.a.h.c(1, getNameBytes());
        // One term per member, so two members add two field-2 terms between the name and the c_()
        // part.
        for (int i1 = 0; i1 < members_.size(); i1++)
        {
            size1 += com.google.a.h.e(2, members_.get(i1));
        }
        size1 += c_().j();
        // Cached and never cleared here, so later calls return this value.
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

    public static MemberListBuilder newBuilder()
    {
        return MemberListBuilder.create();
    }

    public MemberListBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static MemberListBuilder newBuilder(MemberList prototype)
    {
        // The result starts with the prototype's name and members merged in.
        return newBuilder().mergeFrom(prototype);
    }

    public MemberListBuilder toBuilder()
    {
        return newBuilder(this);
    }

    protected MemberListBuilder newBuilder(com.google.a.dg parent)
    {
        // Builder bound to the given parent, made with the constructor rather than create().
        MemberListBuilder builder = new MemberListBuilder(parent);
        return builder;
    }

}
