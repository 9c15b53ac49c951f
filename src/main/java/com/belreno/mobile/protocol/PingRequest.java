/*
 * Represents a request that carries no fields of its own. i() always succeeds and caches 1, and
 * both size and output come entirely from c_(). A default instance is built once in the static
 * block and shared. Builders come from PingRequestBuilder, either empty or merged from an existing
 * request.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class PingRequest extends com.google.a.dc implements
    PingRequestOrBuilder {
  // Use PingRequest.newBuilder() to construct.
  PingRequest(PingRequestBuilder builder) {
    super(builder);
  }
  private PingRequest(boolean noInit) {}

  private void initFields() {
  }
  /**
   * Cached as 1 on the first call; with no required fields there is no failing path.
   */
  private byte memoizedIsInitialized = -1;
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
    // j() runs first so that memoizedSerializedSize is filled before c_() writes to output.
    j();
    c_().a(output);
  }

  /**
   * -1 marks that no size is cached; a total of 0 is cached as 0 and returned from then on.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Shared by getDefaultInstance(), getDefaultInstanceForType(), q() and r().
   */
  private static final PingRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PingRequest(true);
    DEFAULT_INSTANCE.initFields();
  }

  public static PingRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public PingRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.pingRequestDescriptor;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.pingRequestFieldAccessorTable;
  }

  public static PingRequestBuilder newBuilder() { return PingRequestBuilder.create(); }
  public PingRequestBuilder newBuilderForTypeInstance() { return newBuilder(); }
  public static PingRequestBuilder newBuilderFrom(PingRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public PingRequestBuilder toBuilder() { return newBuilderFrom(this); }

  @java.lang.Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderFromReader(parent);
  }
  protected PingRequestBuilder newBuilderFromReader(com.google.a.dg parent) {
    PingRequestBuilder reader = new PingRequestBuilder(parent);
    return reader;
  }
  
  /**
   * n() and p() give empty builders, and o() gives one merged from this instance.
   */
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
