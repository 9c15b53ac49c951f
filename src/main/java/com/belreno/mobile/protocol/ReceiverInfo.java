/*
 * Holds an integer id and a nickname, both required, so i() caches 0 unless bits 1 and 2 are set.
 * a(output) and j() emit only set fields, id as field 1 and nickname as field 2. j() caches its
 * total, and a(output) calls it first. The nickname switches between String and byte form
 * depending on which accessor last read it.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class ReceiverInfo extends com.google.a.dc implements
    ReceiverInfoOrBuilder {
  // Use ReceiverInfo.newBuilder() to construct.
  ReceiverInfo(ReceiverInfoBuilder builder) {
    super(builder);
  }
  private ReceiverInfo(boolean noInit) {}

  /**
   * initFields() sets 0, which is a legal id, so hasId() rather than the value shows whether an id
   * was set.
   */
  int id_;
  public boolean hasId() {
    return ((bitField & 1) == 1);
  }
  public int getId() {
    return id_;
  }

  // Holds either a String or its com.google.a.f bytes; converted on demand.
  java.lang.Object nickname_;
  public boolean hasNickname() {
    return ((bitField & 2) == 2);
  }
  /**
   * Caches the decoded String only when com.google.a.dt.a(bs) is true; otherwise later calls
   * decode again.
   */
  public java.lang.String getNickname() {
    java.lang.Object ref = nickname_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.f bs =
          (com.google.a.f) ref;
      java.lang.String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        nickname_ = s;
      }
      return s;
    }
  }
  /**
   * Keeps the converted bytes in nickname_ so the size pass and the output pass reuse them.
   */
  private com.google.a.f
      getNicknameBytes() {
    java.lang.Object ref = nickname_;
    if (ref instanceof java.lang.String) {
      com.google.a.f b = 
          com.google.a.f.a(
              (java.lang.String) ref);
      nickname_ = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  private void initFields() {
    id_ = 0;
    nickname_ = "";
  }
  private byte memoizedIsInitialized = -1;
  /**
   * Example: bitField 1 has an id but no nickname, so 0 is cached and false is returned; bitField
   * 3 passes and caches 1. The default instance fails at the id check.
   */
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasNickname()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void a(com.google.a.h output)
                      throws IOException {
    j();
    if (((bitField & 1) == 1)) {
      output.c(1, id_);
    }
    if (((bitField & 2) == 2)) {
      output.a(2, getNicknameBytes());
    }
    c_().a(output);
  }

  /**
   * -1 means not computed; nothing in this class resets it after the first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.a.h
        .g(1, id_);
    }
    if (((bitField & 2) == 2)) {
      size += com.google.a.h
        .c(2, getNicknameBytes());
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Shared default whose bitField is 0, so i() on it returns false.
   */
  private static final ReceiverInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReceiverInfo(true);
    DEFAULT_INSTANCE.initFields();
  }

  public static ReceiverInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public ReceiverInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.receiverInfoDescriptor;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.receiverInfoFieldAccessorTable;
  }

  public static ReceiverInfoBuilder newBuilder() { return ReceiverInfoBuilder.create(); }
  public ReceiverInfoBuilder newBuilderForTypeInstance() { return newBuilder(); }
  public static ReceiverInfoBuilder newBuilderFrom(ReceiverInfo prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ReceiverInfoBuilder toBuilder() { return newBuilderFrom(this); }

  @java.lang.Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderFromReader(parent);
  }
  protected ReceiverInfoBuilder newBuilderFromReader(com.google.a.dg parent) {
    ReceiverInfoBuilder reader = new ReceiverInfoBuilder(parent);
    return reader;
  }

  /**
   * Bit 1 is id and bit 2 is nickname; both must be set for i() to pass.
   */
  int bitField;
  
  @Override
  public com.google.a.ea n() {
    return newBuilderForTypeInstance();
  }
  
  @Override
  public com.google.a.ec o() {
    return toBuilder();
  }
  @Override
  public com.google.a.ec p() {
    return newBuilderForTypeInstance();
  }
  @Override
  public com.google.a.eb q() {
    return getDefaultInstanceForType();
  }
  @Override
  public com.google.a.dz r() {
    return getDefaultInstanceForType();
  }
}
