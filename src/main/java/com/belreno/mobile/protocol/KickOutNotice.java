/*
 * Notice holding a text message under tag 1 and a KickOutReason under tag 2, both required by i()
 * and each flagged by a bit in bitField. The message field holds a String or an f, and getMessage
 * and getMessageBytes switch it between the two, storing the result. j() computes and caches the
 * encoded size, and a() calls it before writing each set field and then the unknown fields. A
 * default instance with no bits set backs q() and r().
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

public final class KickOutNotice extends dc
      implements KickOutNoticeOrBuilder {

    /**
     * Skips initFields; message and reason stay null until code in this package assigns them.
     */
    KickOutNotice(KickOutNoticeBuilder builder) {
      super(builder);
    }

    /**
     * 0x1 marks message as set and 0x2 marks reason.
     */
    int bitField;
    Object message;
    KickOutReason reason;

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

    private KickOutNotice(boolean noInit) {}

    private static final KickOutNotice DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new KickOutNotice(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static KickOutNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public KickOutNotice defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final cd getDescriptor() {
      return ProtoOuterClass.kickOutNoticeDescriptor;
    }

    // Field accessor table used for reflection.
    @Override
    protected dl b_() {
      return ProtoOuterClass.kickOutNoticeFieldAccessorTable;
    }

    public boolean hasMessage() {
      return ((bitField & 0x1) == 0x1);
    }
    public String getMessage() {
      Object ref = message;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        // The decoded String is kept only when dt.a accepts bs; otherwise the next call decodes
        // again.
        if (dt.a(bs)) {
          message = s;
        }
        return s;
      }
    }
    /**
     * Stores the f made by f.a in place of a String, so j() and then a() reuse one object instead
     * of converting twice.
     */
    private f getMessageBytes() {
      Object ref = message;
      if (ref instanceof String) {
        f b = 
            f.a((String) ref);
        message = b;
        return b;
      } else {
        return (f) ref;
      }
    }

    public boolean hasReason() {
      return ((bitField & 0x2) == 0x2);
    }
    public KickOutReason getReason() {
      return reason;
    }

    /**
     * The default instance gets an empty message and UNKNOWN_ERROR (wire number 1), while its bits
     * stay clear.
     */
    private void initFields() {
      this.message = "";
      this.reason = KickOutReason.UNKNOWN_ERROR;
    }
    private byte memoizedIsInitialized = -1;
    // Checks that all required fields are set.
    @Override
    public final boolean i() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Example: bitField 0x2 fails here at message and caches 0; only 0x3 gets past both checks.
      if (!hasMessage()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasReason()) {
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
        output.a(1, getMessageBytes());
      }
      if (((bitField & 0x2) == 0x2)) {
        // reason must be non-null when bit 0x2 is set, because its wire number is read here.
        output.d(2, reason.a());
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
        // Mirrors a(): c sizes the f that a writes, and h sizes the enum number that d writes.
        size += h
          .c(1, getMessageBytes());
      }
      if (((bitField & 0x2) == 0x2)) {
        size += h
          .h(2, reason.a());
      }
      size += c_().j();
      memoizedSerializedSize = size;
      return size;
    }

    public static KickOutNoticeBuilder newBuilder() { return KickOutNoticeBuilder.create(); }
    public KickOutNoticeBuilder newBuilderForType() { return newBuilder(); }
    public static KickOutNoticeBuilder newBuilder(KickOutNotice prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public KickOutNoticeBuilder toBuilder() { return newBuilder(this); }

    protected KickOutNoticeBuilder newBuilder(dg dg) {
      KickOutNoticeBuilder builder = new KickOutNoticeBuilder(dg);
      return builder;
    }
 
  }
