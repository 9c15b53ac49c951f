/*
 * Represents a reply with no fields of its own, shaped like the request type. i() caches 1 on its
 * first call, j() and a(output) defer entirely to c_(), and one default instance created at class
 * load is shared. Builders come from PingResponseBuilder, either fresh or merged from an existing
 * reply through mergeFrom.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class PingResponse extends com.google.a.dc implements
    PingResponseOrBuilder {
  // Use PingResponse.newBuilder() to construct.
  PingResponse(PingResponseBuilder builder) {
    super(builder);
  }
  private PingResponse(boolean noInit) {}

  private void initFields() {
  }
  /**
   * Always ends at 1, since no field is required.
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
    // Computes and caches the size before the c_() output step.
    j();
    c_().a(output);
  }

  /**
   * A size of 0 is a valid cached value; only -1 means not yet computed.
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

  private static final PingResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PingResponse(true);
    DEFAULT_INSTANCE.initFields();
  }

  public static PingResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public PingResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.pingResponseDescriptor;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.pingResponseFieldAccessorTable;
  }

  public static PingResponseBuilder newBuilder() { return PingResponseBuilder.create(); }
  public PingResponseBuilder newBuilderForTypeInstance() { return newBuilder(); }
  /**
   * Creates a fresh builder and merges the prototype into it; toBuilder() passes this instance.
   */
  public static PingResponseBuilder newBuilderFrom(PingResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public PingResponseBuilder toBuilder() { return newBuilderFrom(this); }

  @java.lang.Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderFromReader(parent);
  }
  protected PingResponseBuilder newBuilderFromReader(com.google.a.dg parent) {
    PingResponseBuilder reader = new PingResponseBuilder(parent);
    return reader;
  }
  
  /**
   * n() and p() return empty builders; q() and r() return the shared default.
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
