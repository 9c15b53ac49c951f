/*
 * Message type with no fields of its own, so its size and its write path consist only of the part
 * returned by c_(), and its i() check always ends true. One shared default instance is built
 * through the private no-init constructor, and the static block then runs initFields on it;
 * getDefaultInstance, q and r all hand out that instance. Builders come from EmptyMessage2Builder:
 * newBuilder() makes an empty one, newBuilder(prototype) and toBuilder merge an existing message
 * into one, and the parent-taking overload passes a dg parent through. The descriptor and accessor
 * table are read from ProtoOuterClass.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class EmptyMessage2 extends com.google.a.dc
        implements EmptyMessageOrBuilder
{
    EmptyMessage2(EmptyMessage2Builder builder)
    {
        // Used when a builder produces a message; the builder goes straight to the dc superclass
        // constructor.
        super(builder);
    }

    /**
     * Called only for DEFAULT_INSTANCE; the flag is ignored and nothing is passed to the
     * superclass.
     */
    private EmptyMessage2(boolean noInit)
    {
    }

    private static final EmptyMessage2 DEFAULT_INSTANCE = new EmptyMessage2(true);

    static
    {
        // Runs after DEFAULT_INSTANCE is assigned, so initFields acts on the built instance; here
        // initFields has an empty body.
        DEFAULT_INSTANCE.initFields();
    }

    public static EmptyMessage2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public EmptyMessage2 getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.cd getDescriptor()
    {
        return ProtoOuterClass.descriptor134;
    }

    @Override
    protected com.google.a.dl b_()
    {
        return ProtoOuterClass.accessorTable135;
    }

    private void initFields()
    {
    }

    /**
     * Cache for i(): -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // With nothing to check, the first call stores 1 and every later call returns true from
        // the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output) throws IOException
    {
        // j() runs before writing so the size cache is filled; the only content written is the
        // c_() part.
        j();
        c_().a(output);
    }

    /**
     * -1 marks the size as not yet computed; once j() has run it keeps the stored total and
     * nothing here resets it.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int j()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // The total is just c_().j(), because the message adds no fields of its own.
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected com.google.a.ea b(com.google.a.dg parent)
    {
        return newBuilder(parent);
    }

    @Override
    public com.google.a.ea n()
    {
        // n and p both return a new empty builder through newBuilderForType, while o returns one
        // seeded from this message.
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

    public static EmptyMessage2Builder newBuilder()
    {
        return EmptyMessage2Builder.create();
    }

    public EmptyMessage2Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static EmptyMessage2Builder newBuilder(EmptyMessage2 prototype)
    {
        // Starts from an empty builder and merges the prototype into it, so the result carries
        // what the prototype holds.
        return newBuilder().mergeFrom(prototype);
    }

    public EmptyMessage2Builder toBuilder()
    {
        return newBuilder(this);
    }

    protected EmptyMessage2Builder newBuilder(com.google.a.dg parent)
    {
        // Builder bound to the given parent; unlike newBuilder(), it is made with the constructor
        // rather than create().
        EmptyMessage2Builder builder = new EmptyMessage2Builder(parent);
        return builder;
    }

}
