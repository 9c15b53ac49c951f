/*
 * Login reply holding a LoginResult, a message, a status, a repeated list of LoginEntry items, a
 * token, a user id and a poll interval. Each single field has a presence bit in bitField, while
 * entries has no bit and is written once per element. Only result is required, but i() also checks
 * each entry's own i(). j() computes and caches the encoded size, a() calls it and writes fields
 * in tag order 1 to 7, and a default instance with no bits and an empty list backs q() and r().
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
import java.util.Collections;
import java.util.List;

public final class LoginResponse extends dc
      implements LoginResponseOrBuilder {

    /**
     * Skips initFields, so entries stays null and the other fields keep Java defaults until code
     * in this package assigns them.
     */
    LoginResponse(LoginResponseBuilder builder) {
      super(builder);
    }

    /**
     * Bits: 0x1 result, 0x2 message, 0x4 status, 0x8 token, 0x10 userId, 0x20 pollInterval;
     * entries has no bit, and its size alone shows whether it is present.
     */
    int bitField;
    LoginResult result;
    Object message;
    int status;
    List<LoginEntry> entries;
    Object token;
    int userId;
    int pollInterval;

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

    private LoginResponse(boolean noInit) {}

    private static final LoginResponse DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new LoginResponse(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static LoginResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public LoginResponse defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final cd getDescriptor() {
      return ProtoOuterClass.loginResponseDescriptor;
    }

    // Field accessor table used for reflection.
    @Override
    protected dl b_() {
      return ProtoOuterClass.loginResponseFieldAccessorTable;
    }

    public boolean hasResult() {
      return ((bitField & 0x1) == 0x1);
    }
    public LoginResult getResult() {
      return result;
    }

    public boolean hasMessage() {
      return ((bitField & 0x2) == 0x2);
    }
    public String getMessage() {
      Object ref = message;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        // The decoded String replaces the stored f only when dt.a accepts bs, the same as in
        // getToken.
        if (dt.a(bs)) {
          message = s;
        }
        return s;
      }
    }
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

    public boolean hasStatus() {
      return ((bitField & 0x4) == 0x4);
    }
    public int getStatus() {
      return status;
    }

    /**
     * Returns the stored list itself; for the default instance this is Collections.emptyList(),
     * which rejects changes.
     */
    public List<LoginEntry> getEntriesList() {
      return entries;
    }
    public int getEntriesCount() { return entries.size(); }
    /**
     * index must run from 0 to getEntriesCount() - 1; any other value makes List.get throw
     * IndexOutOfBoundsException.
     */
    public LoginEntry getEntries(int index) {
      return entries.get(index);
    }

    public boolean hasToken() {
      return ((bitField & 0x8) == 0x8);
    }
    public String getToken() {
      Object ref = token;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        if (dt.a(bs)) {
          token = s;
        }
        return s;
      }
    }
    /**
     * Converts a String token to an f once and stores it, so j() and a() share the stored f.
     */
    private f getTokenBytes() {
      Object ref = token;
      if (ref instanceof String) {
        f b = 
            f.a((String) ref);
        token = b;
        return b;
      } else {
        return (f) ref;
      }
    }

    public boolean hasUserId() {
      return ((bitField & 0x10) == 0x10);
    }
    public int getUserId() {
      return userId;
    }

    public boolean hasPollInterval() {
      return ((bitField & 0x20) == 0x20);
    }
    public int getPollInterval() {
      return pollInterval;
    }

    private void initFields() {
      // LOGIN_SUCCESS, wire number 0, is the default result, yet hasResult still returns false
      // while bit 0x1 is clear.
      this.result = LoginResult.LOGIN_SUCCESS;
      this.message = "";
      this.status = 0;
      this.entries = Collections.emptyList();
      this.token = "";
      this.userId = 0;
      this.pollInterval = 0;
    }
    private byte memoizedIsInitialized = -1;
    // Checks that all required fields, including those of the entries, are set.
    @Override
    public final boolean i() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Example: a result set with two entries where the second's i() is false gives false and
      // caches 0; with no entries, only result matters.
      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getEntriesCount(); i++) {
        if (!getEntries(i).i()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the set fields followed by the unknown fields.
    @Override
    public void a(h output)
                        throws IOException {
      // Run first so memoizedSerializedSize is filled before writing.
      j();
      if (((bitField & 0x1) == 0x1)) {
        output.d(1, result.a());
      }
      if (((bitField & 0x2) == 0x2)) {
        output.a(2, getMessageBytes());
      }
      if (((bitField & 0x4) == 0x4)) {
        output.c(3, status);
      }
      // Placed between status (tag 3) and token (tag 5), so the output runs in tag order; each
      // element gets its own tag-4 record, and an empty list writes nothing.
      for (int i = 0; i < entries.size(); i++) {
        output.b(4, entries
            .get(i));
      }
      if (((bitField & 0x8) == 0x8)) {
        output.a(5, getTokenBytes());
      }
      if (((bitField & 0x10) == 0x10)) {
        output.c(6, userId);
      }
      if (((bitField & 0x20) == 0x20)) {
        output.c(7, pollInterval);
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
          .h(1, result.a());
      }
      if (((bitField & 0x2) == 0x2)) {
        size += h
          .c(2, getMessageBytes());
      }
      if (((bitField & 0x4) == 0x4)) {
        size += h
          .g(3, status);
      }
      // Each entry's size is added with e, matching the b call used for it in a(); an empty list
      // adds 0.
      for (int i = 0; i < entries.size(); i++) {
        size += h
          .e(4, entries
            .get(i));
      }
      if (((bitField & 0x8) == 0x8)) {
        size += h
          .c(5, getTokenBytes());
      }
      if (((bitField & 0x10) == 0x10)) {
        size += h
          .g(6, userId);
      }
      if (((bitField & 0x20) == 0x20)) {
        size += h
          .g(7, pollInterval);
      }
      // Unknown fields from c_() are counted last, matching where a() writes them.
      size += c_().j();
      memoizedSerializedSize = size;
      return size;
    }

    public static LoginResponseBuilder newBuilder() { return LoginResponseBuilder.create(); }
    public LoginResponseBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Merges the prototype into a fresh builder; toBuilder calls this with the current message.
     */
    public static LoginResponseBuilder newBuilder(LoginResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public LoginResponseBuilder toBuilder() { return newBuilder(this); }

    protected LoginResponseBuilder newBuilder(dg dg) {
      LoginResponseBuilder builder = new LoginResponseBuilder(dg);
      return builder;
    }
 
  }
