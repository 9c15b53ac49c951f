/*
 * Wraps a single required token string, whose presence is bit 0x1 of bitField0_. The token is held
 * either as a String or in the f form, and its getters convert between them lazily. i() fails
 * unless the bit is set and caches that verdict. j() adds the token's share when present, plus the
 * c_() part, and caches the total. a(output) calls j() first and then writes the token as field 1
 * and the c_() part. initFields starts the token empty.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class TokenInfo extends com.google.a.dc
        implements TokenInfoOrBuilder
{
    TokenInfo(TokenInfoBuilder builder)
    {
        super(builder);
    }

    private TokenInfo(boolean noInit)
    {
    }

    private static final TokenInfo DEFAULT_INSTANCE = new TokenInfo(true);

    static
    {
        DEFAULT_INSTANCE.initFields();
    }

    public static TokenInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public TokenInfo getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.cd getDescriptor()
    {
        return ProtoOuterClass.descriptor85;
    }

    @Override
    protected com.google.a.dl b_()
    {
        return ProtoOuterClass.accessorTable86;
    }

    /**
     * Bit 0x1 marks token as present; this class only reads it.
     */
    int bitField0_;
    /**
     * Holds a String or an f; getToken and getTokenBytes may replace it with the form they
     * produce.
     */
    Object token_;

    public boolean hasToken()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public String getToken()
    {
        Object ref = token_;
        if (ref instanceof String)
            return (String) ref;
        else
        {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            // The decoded String is kept only when dt.a(bs) returns true; otherwise each call
            // decodes again.
            if (com.google.a.dt.a(bs))
                token_ = s;
            return s;
        }
    }

    private com.google.a.f getTokenBytes()
    {
        Object ref = token_;
        if (ref instanceof String)
        {
            // Converted once; the f form stays so later sizing and writing reuse the same bytes.
            com.google.a.f b = com.google.a.f.a((String) ref);
            token_ = b;
            return b;
        } else
        {
            return (com.google.a.f) ref;
        }
    }

    private void initFields()
    {
        token_ = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // The token must be present; without bit 0x1 the result is false and 0 is cached for later
        // calls.
        if (!hasToken())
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
        // j() runs first so the token is in its f form and the size is cached before writing.
        j();
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.a(1, getTokenBytes());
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
        // With the bit clear, only the c_() part counts toward the size.
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size1 += com.google.a.h.c(1, getTokenBytes());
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

    public static TokenInfoBuilder newBuilder()
    {
        return TokenInfoBuilder.create();
    }

    public TokenInfoBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static TokenInfoBuilder newBuilder(TokenInfo prototype)
    {
        // The result starts with the prototype's token merged in.
        return newBuilder().mergeFrom(prototype);
    }

    public TokenInfoBuilder toBuilder()
    {
        return newBuilder(this);
    }

    protected TokenInfoBuilder newBuilder(com.google.a.dg parent)
    {
        // Builder bound to the given parent, made with the constructor rather than create().
        TokenInfoBuilder builder = new TokenInfoBuilder(parent);
        return builder;
    }

}
