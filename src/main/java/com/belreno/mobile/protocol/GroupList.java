/*
 * Holds a group name and a list of MemberInfo items. Name presence is bit 0x1 of bitField0_, while
 * the list has no bit and counts as present through its entries. i() requires the name and calls
 * each item's own i(), caching the result. j() adds the name, then one field-2 entry per item,
 * then the c_() part, and caches the sum. a(output) calls j() first and then writes in the same
 * order. initFields starts with an empty name and an empty list.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class GroupList extends com.google.a.dc
        implements GroupListOrBuilder
{
    GroupList(GroupListBuilder builder)
    {
        super(builder);
    }

    private GroupList(boolean noInit)
    {
    }

    private static final GroupList DEFAULT_INSTANCE = new GroupList(true);

    static
    {
        DEFAULT_INSTANCE.initFields();
    }

    public static GroupList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public GroupList getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.cd getDescriptor()
    {
        return ProtoOuterClass.descriptor125;
    }

    @Override
    protected com.google.a.dl b_()
    {
        return ProtoOuterClass.accessorTable126;
    }

    /**
     * Only bit 0x1, for name, is used; the list carries no presence bit.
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
            // The decoded String replaces the bytes only when dt.a(bs) returns true; otherwise
            // later calls decode again.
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
            // Converted once; the f form is kept so j() and a(output) reuse the same bytes.
            com.google.a.f b = com.google.a.f.a((String) ref);
            name_ = b;
            return b;
        } else
        {
            return (com.google.a.f) ref;
        }
    }

    /**
     * Starts as the immutable empty list from initFields; getItemsList returns this same list, not
     * a copy.
     */
    java.util.List<MemberInfo> items_;

    public java.util.List<MemberInfo> getItemsList()
    {
        return items_;
    }

    public int getItemsCount()
    {
        return items_.size();
    }

    public MemberInfo getItems(int i)
    {
        // Throws IndexOutOfBoundsException for i outside 0 to count minus 1, as List.get does.
        return items_.get(i);
    }

    private void initFields()
    {
        name_ = "";
        items_ = java.util.Collections.emptyList();
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // A missing name fails at once and caches 0, before any item is looked at.
        if (!hasName())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        // Each item is checked with its own i(), and the first failing one caches 0 and stops the
        // loop; an empty list passes.
        for (int i = 0; i < getItemsCount(); i++)
        {
            if (!getItems(i).i())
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
        // j() runs first so the name is in its f form and the size is cached before writing.
        j();
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.a(1, getNameBytes());
        // Each item is written under field number 2 in list order, so three items give three
        // field-2 entries.
        for (int i1 = 0; i1 < items_.size(); i1++)
            output.b(2, items_.get(i1));
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int j()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        // Name bytes, then one term per item, then the c_() part; for an empty list only the name
        // and c_() terms count.
        int size1 = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size1 += com.google.a.h.c(1, getNameBytes());
        for (int i1 = 0; i1 < items_.size(); i1++)
        {
            size1 += com.google.a.h.e(2, items_.get(i1));
        }
        size1 += c_().j();
        // Cached and never cleared here, so later calls return this value even if the list were
        // changed.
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

    public static GroupListBuilder newBuilder()
    {
        return GroupListBuilder.create();
    }

    public GroupListBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static GroupListBuilder newBuilder(GroupList prototype)
    {
        // The result starts with the prototype's name and items merged in.
        return newBuilder().mergeFrom(prototype);
    }

    public GroupListBuilder toBuilder()
    {
        return newBuilder(this);
    }

    protected GroupListBuilder newBuilder(com.google.a.dg parent)
    {
        // Builder bound to the given parent, made with the constructor rather than create().
        GroupListBuilder builder = new GroupListBuilder(parent);
        return builder;
    }

}
