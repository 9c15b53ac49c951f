/*
 * Error message carrying an int code under tag 1 and an AgentErrorCode under tag 2, each flagged
 * by a bit in bitField, and i() requires both. a() writes the enum as the wire number returned by
 * its a(), and j() sums and caches the encoded size in the same way. A shared default instance
 * with no bits set backs getDefaultInstance, q() and r().
 */
package com.belreno.mobile.protocol;

import com.google.a.cd;
import com.google.a.dc;
import com.google.a.dg;
import com.google.a.dl;
import com.google.a.dz;
import com.google.a.ea;
import com.google.a.eb;
import com.google.a.ec;
import com.google.a.h;

import java.io.IOException;

public final class ErrorMessage extends dc implements ErrorMessageOrBuilder  {

    /**
     * Does not run initFields, so code and error stay 0 and null until code in this package
     * assigns them.
     */
    ErrorMessage(ErrorMessageBuilder builder) {
      super(builder);
    }

    /**
     * Bit 0x1 marks code as set and bit 0x2 marks error; with a bit clear, a() and j() omit that
     * field.
     */
    int bitField;
    int code;
    AgentErrorCode error;

    @Override
    protected ea b(dg dg) {
      return newBuilder(dg);
    }

    // Builder bridges required by the message interfaces.
    @Override
    public ea n() {
      return newBuilderForType();
    }

    @Override
    public ec o() {
      return toBuilder();
    }

    @Override
    public ec p() {
      return newBuilderForType();
    }

    // Default instance bridges required by the message interfaces.
    @Override
    public eb q() {
      return defaultInstance();
    }

    @Override
    public dz r() {
      return defaultInstance();
    }

    /**
     * Private constructor called only for DEFAULT_INSTANCE; its bitField stays 0, so i() on it
     * returns false.
     */
    private ErrorMessage(boolean noInit) {}

    private static final ErrorMessage DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new ErrorMessage(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static ErrorMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public ErrorMessage defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final cd getDescriptor() {
      return ProtoOuterClass.errorMessageDescriptor;
    }

    // Field accessor table used for reflection.
    @Override
    protected dl b_() {
      return ProtoOuterClass.errorMessageFieldAccessorTable;
    }

    public boolean hasCode() {
      return ((bitField & 0x1) == 0x1);
    }
    public int getCode() {
      return code;
    }

    public boolean hasError() {
      return ((bitField & 0x2) == 0x2);
    }
    public AgentErrorCode getError() {
      return error;
    }

    private void initFields() {
      this.code = 0;
      // The default error is UNKNOWN_ERROR, wire number 1, so getError on the default instance
      // does not return null.
      this.error = AgentErrorCode.UNKNOWN_ERROR;
    }
    private byte memoizedIsInitialized = -1;
    // Checks that all required fields are set.
    @Override
    public final boolean i() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Example: bitField 0x1 passes the code check but fails the error check, caching 0 so later
      // calls return false at once.
      if (!hasCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasError()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the set fields followed by the unknown fields.
    @Override
    public void a(h output)
                        throws IOException {
      j();
      if (((bitField & 0x1) == 0x1)) {
        output.c(1, code);
      }
      if (((bitField & 0x2) == 0x2)) {
        // error must be non-null whenever bit 0x2 is set, because its wire number is read here.
        output.d(2, error.a());
      }
      c_().a(output);
    }

    private int memoizedSerializedSize = -1;
    // Computes and caches the serialized size.
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x1) == 0x1)) {
        size += h
          .g(1, code);
      }
      if (((bitField & 0x2) == 0x2)) {
        // The size calls mirror the writes in a(): g pairs with c for the int, and h pairs with d
        // for the enum number.
        size += h
          .h(2, error.a());
      }
      size += c_().j();
      memoizedSerializedSize = size;
      return size;
    }

    public static ErrorMessageBuilder newBuilder() { return ErrorMessageBuilder.create(); }
    public ErrorMessageBuilder newBuilderForType() { return newBuilder(); }
    public static ErrorMessageBuilder newBuilder(ErrorMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public ErrorMessageBuilder toBuilder() { return newBuilder(this); }

    protected ErrorMessageBuilder newBuilder(dg dg) {
      ErrorMessageBuilder builder = new ErrorMessageBuilder(dg);
      return builder;
    }
 
  }
