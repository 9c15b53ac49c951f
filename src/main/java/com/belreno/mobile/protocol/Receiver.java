/*
 * Holds one entry of MessageDetail's attachment list: a name and a ReceiverType. Both fields have
 * presence bits in bitField, and a(output) and j() include only set fields, under numbers 1 and 2.
 * i() has no required field, so it always caches 1. The name switches between String and byte form
 * depending on which accessor last read it.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class Receiver extends com.google.a.dc implements
    ReceiverOrBuilder {
  // Use Receiver.newBuilder() to construct.
  Receiver(ReceiverBuilder builder) {
    super(builder);
  }
  private Receiver(boolean noInit) {}

  // Holds either a String or its com.google.a.f bytes; converted on demand.
  java.lang.Object name_;
  public boolean hasName() {
    return ((bitField & 1) == 1);
  }
  /**
   * Caches the decoded String only when com.google.a.dt.a(bs) is true; otherwise it decodes again
   * on each call.
   */
  public java.lang.String getName() {
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.f bs =
          (com.google.a.f) ref;
      java.lang.String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * Stores the byte form back into name_, so j() and a(output) share one conversion.
   */
  private com.google.a.f
      getNameBytes() {
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      com.google.a.f b = 
          com.google.a.f.a(
              (java.lang.String) ref);
      name_ = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  /**
   * Defaults to RECEIVER, whose number is 0; hasType() (bit 2) separates an explicit RECEIVER from
   * the default.
   */
  ReceiverType type_;
  public boolean hasType() {
    return ((bitField & 2) == 2);
  }
  public ReceiverType getType() {
    return type_;
  }

  private void initFields() {
    name_ = "";
    type_ = com.belreno.mobile.protocol.ReceiverType.RECEIVER;
  }
  private byte memoizedIsInitialized = -1;
  /**
   * No field is required, so the first call caches 1 and every call returns true.
   */
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void a(com.google.a.h output)
                      throws IOException {
    // Runs j() first to fill memoizedSerializedSize; type goes out as its a() number under field
    // 2.
    j();
    if (((bitField & 1) == 1)) {
      output.a(1, getNameBytes());
    }
    if (((bitField & 2) == 2)) {
      output.d(2, type_.a());
    }
    c_().a(output);
  }

  /**
   * -1 means not computed; a Receiver with no bits set still caches the c_().j() total.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.a.h
        .c(1, getNameBytes());
    }
    if (((bitField & 2) == 2)) {
      size += com.google.a.h
        .h(2, type_.a());
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Built at class load with initFields() applied. Its bitField stays 0, so hasName() and
   * hasType() are false.
   */
  private static final Receiver DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Receiver(true);
    DEFAULT_INSTANCE.initFields();
  }

  public static Receiver getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Receiver getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.receiverDescriptor;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.receiverFieldAccessorTable;
  }

  public static ReceiverBuilder newBuilder() { return ReceiverBuilder.create(); }
  public ReceiverBuilder newBuilderForTypeInstance() { return newBuilder(); }
  public static ReceiverBuilder newBuilderFrom(Receiver prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ReceiverBuilder toBuilder() { return newBuilderFrom(this); }

  @java.lang.Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderFromReader(parent);
  }
  protected ReceiverBuilder newBuilderFromReader(com.google.a.dg parent) {
    ReceiverBuilder reader = new ReceiverBuilder(parent);
    return reader;
  }

  /**
   * Bit 1 is name and bit 2 is type. Example: 3 means both are set and both reach output.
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
