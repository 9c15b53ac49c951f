/*
 * Carries the outcome of a send: a required SendResultCode, an optional message string and an
 * optional integer errorCode, each with a presence bit in bitField0. It uses the same layout as
 * MailItem: i() and j() memoize their results, and a() writes the flagged fields in number order.
 * The message getters cache that field as either a String or an f. The static block builds a
 * default instance from initFields.
 */
package com.belreno.mobile.protocol;

public final class SendResult2 extends
com.google.a.dc
implements ServerInfoOrBuilder {
  // Use SendResult2.newBuilder() to construct.
  SendResult2(SendResultBuilder builder) {
    super(builder);
  }
  private SendResult2(boolean noInit) {}
  
  private static final SendResult2 defaultInstance;
  public static SendResult2 getDefaultInstance() {
    return defaultInstance;
  }
  
  public SendResult2 getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.sendResultDescriptor;
  }
  
  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.sendResultAccessorTable;
  }
  
  /**
   * The bits are 0x01 result, 0x02 message and 0x04 errorCode; the field is 0 in the default
   * instance.
   */
  int bitField0;
  // required SendResultCode result = 1;
  SendResultCode result;
  public boolean hasResult() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  /**
   * The default instance returns SUCC from initFields even though hasResult is false there.
   */
  public SendResultCode getResult() {
    return result;
  }
  
  // optional string message = 2;
  Object message;
  public boolean hasMessage() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  /**
   * Returns the String if one is held. Otherwise it decodes the f with c() and stores the String
   * back only when dt.a accepts the bytes.
   */
  public String getMessage() {
    Object ref = message;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        message = s;
      }
      return s;
    }
  }
  /**
   * Replaces a held String with its f form from f.a, so repeated a() and j() calls reuse it.
   */
  private com.google.a.f getMessageBytes() {
    Object ref = message;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      message = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // optional int errorCode = 3;
  int errorCode;
  public boolean hasErrorCode() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public int getErrorCode() {
    return errorCode;
  }
  
  /**
   * Sets default values only; bitField0 stays 0, so none of the has methods become true.
   */
  private void initFields() {
    result = SendResultCode.SUCC;
    message = "";
    errorCode = 0;
  }
  private byte memoizedIsInitialized = -1;
  /**
   * Only result is required. For example, bitField0 0x06 (message and errorCode set) gives false,
   * while 0x01 alone gives true. The answer is cached after the first call.
   */
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasResult()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Writes result as its a() number under 1, message under 2 and errorCode under 3, each only when
   * its bit is set, then c_().a(output).
   */
  @Override
  public void a(com.google.a.h output)
                      throws java.io.IOException {
    // Fills the memoized size before writing; the returned value is discarded.
    j();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.d(1, result.a());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.a(2, getMessageBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.c(3, errorCode);
    }
    c_().a(output);
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * Sums the h helper sizes for the same flagged fields that a() writes and adds c_().j(). The
   * total is cached in memoizedSerializedSize so later calls skip the work.
   */
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
        .h(1, result.a());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .c(2, getMessageBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.a.h
        .g(3, errorCode);
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }
  
  public static SendResultBuilder newBuilder() {
    return SendResultBuilder.create();
  }
  public SendResultBuilder newBuilderForType() {
    return newBuilder();
  }
  /**
   * Takes a fresh builder from SendResultBuilder.create() and merges the prototype into it.
   */
  public static SendResultBuilder newBuilder(SendResult2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public SendResultBuilder toBuilder() {
    return newBuilder(this);
  }
  
  protected SendResultBuilder newBuilderForParent(
      com.google.a.dg parent) {
    SendResultBuilder builder = new SendResultBuilder(parent);
    return builder;
  }
  
  static {
    // Built once at class load without a builder, then given the initFields defaults.
    defaultInstance = new SendResult2(true);
    defaultInstance.initFields();
  }
  
  @Override
  protected com.google.a.ea b(
              com.google.a.dg parent) {
    return this.newBuilderForParent(parent);
  }
  /**
   * n and p give empty builders and o gives a builder holding this message; q and r return the
   * default instance.
   */
  @Override
  public com.google.a.ea n() { return newBuilderForType(); }
  @Override
  public com.google.a.ec o() { return toBuilder(); }
  @Override
  public com.google.a.ec p() { return newBuilderForType(); }
  @Override
  public com.google.a.eb q() { return this.getDefaultInstanceForType(); }
  @Override
  public com.google.a.dz r() { return this.getDefaultInstanceForType(); }
}
