/*
 * Represents a message with a required ResultCode and two optional fields, a com.google.a.f data
 * value and an int retry count, marked by bits 0x01, 0x02 and 0x04 in bitField0. The static block
 * builds a shared default instance holding SUCC, f.a and 0 with no bits set. i() requires only the
 * result code, while j() and a(output) measure and write each present field, and j() caches its
 * total. Builders come from SendResultBuilder_2 through newBuilder or toBuilder.
 */
package com.belreno.mobile.protocol;

public final class SendResult extends com.google.a.dc
    implements SendResultOrBuilder {
  // Use SendResult.newBuilder() to construct.
  SendResult(SendResultBuilder_2 builder) {
    super(builder);
  }
  private SendResult(boolean noInit) {}
  
  /**
   * This instance holds SUCC, but hasResultCode() is false on it, so getResultCode() alone cannot
   * tell a set SUCC from an unset field.
   */
  private static final SendResult defaultInstance;
  public static SendResult getDefaultInstance() {
    return defaultInstance;
  }
  
  public SendResult getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.descriptor5;
  }
  
  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.accessorTable151;
  }
  
  int bitField0;
  // required .ResultCode result_code = 1;
  ResultCode resultCode;
  public boolean hasResultCode() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public ResultCode getResultCode() {
    return resultCode;
  }
  
  // optional bytes data = 2;
  com.google.a.f data;
  public boolean hasData() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public com.google.a.f getData() {
    return data;
  }
  
  // optional int32 retry_count = 3;
  int retryCount;
  /**
   * getRetryCount returns 0 both when the field is unset and when it is set to 0; only this bit
   * tells the two apart.
   */
  public boolean hasRetryCount() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public int getRetryCount() {
    return retryCount;
  }
  
  private void initFields() {
    resultCode = ResultCode.SUCC;
    data = com.google.a.f.a;
    retryCount = 0;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasResultCode()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(com.google.a.h output)
                      throws java.io.IOException {
    j();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      // The enum is written as its number, so FAIL is sent as 1.
      output.d(1, resultCode.a());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.a(2, data);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.c(3, retryCount);
    }
    c_().a(output);
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    // Later calls return the cached total; the first call adds each present field plus c_().j().
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
        .h(1, resultCode.a());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .c(2, data);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.a.h
        .g(3, retryCount);
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }
  
  public static SendResultBuilder_2 newBuilder() { return SendResultBuilder_2.create(); }
  public SendResultBuilder_2 newBuilderForType() { return newBuilder(); }
  public static SendResultBuilder_2 newBuilder(SendResult prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * Returns a builder filled from this message; o() below delegates here.
   */
  public SendResultBuilder_2 toBuilder() { return newBuilder(this); }
  protected SendResultBuilder_2 newBuilderForParent(
      com.google.a.dg parent) {
    SendResultBuilder_2 builder = new SendResultBuilder_2(parent);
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
    return toBuilder();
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
    // initFields must run after the noInit constructor, or resultCode and data would stay null.
    defaultInstance = new SendResult(true);
    defaultInstance.initFields();
  }
}
