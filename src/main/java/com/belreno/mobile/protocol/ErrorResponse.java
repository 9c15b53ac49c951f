/*
 * Carries an error message string and an ErrorCode. Each field has a presence bit in bitField0_,
 * 0x1 for message and 0x2 for code, and that bit decides whether it is written and counted. The
 * message is held either as a String or in the f form, and its two getters convert between them
 * lazily. i() fails unless both bits are set and caches its verdict. j() sums the present fields
 * and the c_() part and caches the total, and a(output) calls j() before writing field 1 and then
 * field 2. initFields sets the defaults: an empty message and UNKNOWN_ERROR.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class ErrorResponse extends com.google.a.dc
        implements ErrorResponseOrBuilder
{
    ErrorResponse(ErrorResponseBuilder builder)
    {
        super(builder);
    }

    private ErrorResponse(boolean noInit)
    {
    }

    private static final ErrorResponse DEFAULT_INSTANCE = new ErrorResponse(true);

    static
    {
        DEFAULT_INSTANCE.initFields();
    }

    public static ErrorResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ErrorResponse getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.cd getDescriptor()
    {
        return ProtoOuterClass.descriptor50;
    }

    @Override
    protected com.google.a.dl b_()
    {
        return ProtoOuterClass.accessorTable51;
    }

    /**
     * Bit 0x1 marks message as present and 0x2 marks code; this class only reads the bits, and it
     * is package-private so same-package code can set them.
     */
    int bitField0_;
    /**
     * Holds either a String or an f; getMessage and getMessageBytes each may replace it with the
     * form they produce.
     */
    Object message_;

    public boolean hasMessage()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public String getMessage()
    {
        Object ref = message_;
        if (ref instanceof String)
            return (String) ref;
        else
        {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            // The decoded String is stored back only when dt.a(bs) returns true; otherwise each
            // call decodes the bytes again.
            if (com.google.a.dt.a(bs))
                message_ = s;
            return s;
        }
    }

    private com.google.a.f getMessageBytes()
    {
        Object ref = message_;
        if (ref instanceof String)
        {
            // The String is converted once and the f form replaces it, so later sizing and writing
            // reuse the same bytes.
            com.google.a.f b = com.google.a.f.a((String) ref);
            message_ = b;
            return b;
        } else
        {
            return (com.google.a.f) ref;
        }
    }

    ErrorCode code_;

    public boolean hasCode()
    {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public ErrorCode getCode()
    {
        return code_;
    }

    private void initFields()
    {
        message_ = "";
        // The code defaults to UNKNOWN_ERROR, not null, so getCode on the default instance returns
        // a constant.
        code_ = ErrorCode.UNKNOWN_ERROR;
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

        // Both fields must be present; for example with only bit 0x1 set, the code check fails and
        // 0 is cached.
        if (!hasMessage())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCode())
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
        // j() runs first, which also converts message to its f form and fills the size cache
        // before any field is written.
        j();
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.a(1, getMessageBytes());
        if (((bitField0_ & 0x00000002) == 0x00000002))
            output.d(2, code_.a());
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int j()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        // Each present field adds the result of its h helper, and the c_() part is always added
        // last.
        int size1 = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size1 += com.google.a.h.c(1, getMessageBytes());
        if (((bitField0_ & 0x00000002) == 0x00000002))
            size1 += com.google.a.h.h(2, code_.a());
        size1 += c_().j();
        // The total is cached and nothing here clears it, so it would be stale if fields changed
        // after the first call.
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

    public static ErrorResponseBuilder newBuilder()
    {
        return ErrorResponseBuilder.create();
    }

    public ErrorResponseBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static ErrorResponseBuilder newBuilder(ErrorResponse prototype)
    {
        // Merges the prototype into a fresh builder, giving a builder that starts with the
        // prototype's fields.
        return newBuilder().mergeFrom(prototype);
    }

    public ErrorResponseBuilder toBuilder()
    {
        return newBuilder(this);
    }

    protected ErrorResponseBuilder newBuilder(com.google.a.dg parent)
    {
        // Builder bound to the given parent, made with the constructor rather than create().
        ErrorResponseBuilder builder = new ErrorResponseBuilder(parent);
        return builder;
    }

}
