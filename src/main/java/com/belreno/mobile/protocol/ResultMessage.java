/*
 * Result message with three fields: an int code, a message string and a detail string, each
 * tracked by one bit of bitField. Strings are held as Object, so a field can hold either a String
 * or an f; the getters and the private byte accessors convert in opposite directions and cache the
 * converted form. i() requires code and message but not detail, and both i() and j() memoize their
 * results. a(h) writes only set fields, in the order 1, 2, 3, then c_().
 */
package com.belreno.mobile.protocol;

import com.google.a.cd;
import com.google.a.dc;
import com.google.a.dg;
import com.google.a.dl;
import com.google.a.dt;
import com.google.a.dz;
import com.google.a.ea;
import com.google.a.eb;
import com.google.a.ec;
import com.google.a.f;
import com.google.a.h;

import java.io.IOException;

public   final class ResultMessage extends
        dc implements ResultMessageOrBuilder {
    // Use ResultMessage.newBuilder() to construct.
    ResultMessage(ResultMessageBuilder builder) {
        super(builder);
    }

    private ResultMessage(boolean noInit) {
    }

    private static final ResultMessage defaultInstance;

    public static ResultMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ResultMessage getDefaultInstanceForType() {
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
        return ProtoOuterClass.descriptor115;
    }

    @Override
    protected dl b_() {
        return ProtoOuterClass.accessorTable116;
    }

    /**
     * Presence bits are 0x1 for code, 0x2 for message and 0x4 for detail; for example, bitField 3
     * means code and message are set and detail is not.
     */
    int bitField;
    /**
     * On the default instance initFields sets this to 0, so getCode there returns 0 while hasCode
     * is false.
     */
    int code;

    public boolean hasCode() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    public int getCode() {
        return code;
    }

    /**
     * Holds either a String or an f; getMessage and getMessageBytes switch it between the two
     * forms.
     */
    Object message;

    public boolean hasMessage() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public String getMessage() {
        Object ref = message;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            f bs = (f) ref;
            String s = bs.c();
            // The decoded String replaces the stored f only when dt.a(bs) returns true; otherwise
            // every call decodes again.
            if (dt.a(bs)) {
                message = s;
            }

            return s;
        }
    }

    private f getMessageBytes() {
        Object ref = message;
        if (ref instanceof String) {
            f b = f
                    .a((String) ref);
            // The f replaces the stored String, so later size and write calls reuse it without
            // converting again.
            message = b;
            return b;
        } else {
            return (f) ref;
        }
    }

    /**
     * Same String-or-f scheme as message, converted by getDetail and getDetailBytes.
     */
    Object detail;

    public boolean hasDetail() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public String getDetail() {
        Object ref = detail;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            f bs = (f) ref;
            String s = bs.c();
            if (dt.a(bs)) {
                detail = s;
            }

            return s;
        }
    }

    private f getDetailBytes() {
        Object ref = detail;
        if (ref instanceof String) {
            f b = f
                    .a((String) ref);
            detail = b;
            return b;
        } else {
            return (f) ref;
        }
    }

    /**
     * Defaults for the default instance: code 0 and empty message and detail; bitField stays 0, so
     * every has method returns false there.
     */
    private void initFields() {
        code = 0;
        message = "";
        detail = "";
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // A missing code or message caches 0 and fails; detail is optional. For example, bitField
        // 5 (code and detail) passes the code check but fails on message.
        if (!hasCode()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMessage()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(h output) throws IOException {
        // j() runs first so the memoized size is filled before writing.
        j();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.c(1, code);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // getMessageBytes may replace the stored String with an f as a side effect of writing.
            output.a(2, getMessageBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.a(3, getDetailBytes());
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
        // Each set field adds the amount h returns for its field number and value; unset fields
        // add nothing.
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += h
                    .g(1, code);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += h
                    .c(2, getMessageBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += h
                    .c(3, getDetailBytes());
        }
        size += c_().j();
        // The cached size is never reset in this class, so it reflects the field values seen at
        // the first call.
        memoizedSerializedSize = size;
        return size;
    }

    public static ResultMessageBuilder newBuilder() {
        return ResultMessageBuilder.create();
    }

    public ResultMessageBuilder newBuilderForType() {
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

    public static ResultMessageBuilder newBuilder(ResultMessage prototype) {
        // Starts from a fresh builder and merges the prototype into it; toBuilder passes this
        // instance.
        return newBuilder().mergeFrom(prototype);
    }

    public ResultMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public ec o() {
        return toBuilder();
    }

    protected ResultMessageBuilder newBuilderWithParent(
            dg parent) {
        ResultMessageBuilder builder = new ResultMessageBuilder(
                parent);
        return builder;
    }

    @Override
    protected ea b(dg parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // Built without a builder; initFields supplies the default code and strings.
        defaultInstance = new ResultMessage(true);
        defaultInstance.initFields();
    }
}
