/*
 * Represents a message of two required byte fields, key and value, both held as com.google.a.f and
 * marked present by bits 0x01 and 0x02 in bitField0. The static block builds a shared default
 * instance with both fields set to f.a and no bits set. i() reports whether both fields are
 * present, j() computes and caches the encoded size, and a(output) writes each present field after
 * calling j(). Builders come from PayloadBuilder through newBuilder or getBuilderForType.
 */
package com.belreno.mobile.protocol;

public final class Payload extends com.google.a.dc
    implements PayloadOrBuilder {
  // Use Payload.newBuilder() to construct.
  Payload(PayloadBuilder builder) {
    super(builder);
  }
  private Payload(boolean noInit) {}
  
  private static final Payload defaultInstance;
  public static Payload getDefaultInstance() {
    return defaultInstance;
  }
  
  public Payload getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.descriptor3;
  }
  
  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.accessorTable4;
  }
  
  /**
   * Bit 0x01 is key and 0x02 is value; both are zero on the default instance, so i() returns false
   * there.
   */
  int bitField0;
  // required bytes key = 1;
  com.google.a.f key;
  public boolean hasKey() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public com.google.a.f getKey() {
    return key;
  }
  
  // required bytes value = 2;
  com.google.a.f value;
  public boolean hasValue() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public com.google.a.f getValue() {
    return value;
  }
  
  private void initFields() {
    key = com.google.a.f.a;
    value = com.google.a.f.a;
  }
  private byte memoizedIsInitialized = -1;
  /**
   * Requires both key and value and caches the answer in memoizedIsInitialized. A message with
   * only key set returns false on the first call and on every later call.
   */
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasKey()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasValue()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(com.google.a.h output)
                      throws java.io.IOException {
    // Fills the size cache before writing; the returned value is discarded.
    j();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.a(1, key);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.a(2, value);
    }
    c_().a(output);
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
        .c(1, key);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .c(2, value);
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }
  
  public static PayloadBuilder newBuilder() { return PayloadBuilder.create(); }
  public PayloadBuilder newBuilderForType() { return newBuilder(); }
  public static PayloadBuilder newBuilder(Payload prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * Returns a builder filled from this message, unlike newBuilderForType, which starts empty; o()
   * delegates here.
   */
  public PayloadBuilder getBuilderForType() { return newBuilder(this); }
  protected PayloadBuilder newBuilderForParent(
      com.google.a.dg parent) {
    PayloadBuilder builder = new PayloadBuilder(parent);
    return builder;
  }
  
  // Library-facing overrides delegating to the typed methods above.
  @Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderForParent(parent);
  }
  @Override
  public com.google.a.ea n() {
    return newBuilderForType();
  }
  @Override
  public com.google.a.ec o() {
    return getBuilderForType();
  }
  @Override
  public com.google.a.ec p() {
    return newBuilderForType();
  }
  @Override
  public com.google.a.eb q() {
    return getDefaultInstanceForType();
  }
  @Override
  public com.google.a.dz r() {
    return getDefaultInstanceForType();
  }
  
  static {
    // initFields must follow the noInit constructor so that key and value hold f.a rather than
    // null.
    defaultInstance = new Payload(true);
    defaultInstance.initFields();
  }
}
