/*
 * Holds a title and a summary as two optional text fields; MessageDetail stores this type as
 * sender_. Each field has a presence bit, and a(output) and j() include only set fields, title as
 * 1 and summary as 2, followed by c_(). i() has nothing to check and always caches 1. Both fields
 * switch between String and byte form depending on which accessor last read them.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class UserInfo extends com.google.a.dc implements
    UserInfoOrBuilder {
  // Use UserInfo.newBuilder() to construct.
  UserInfo(UserInfoBuilder builder) {
    super(builder);
  }
  private UserInfo(boolean noInit) {}

  // Holds either a String or its com.google.a.f bytes; converted on demand.
  java.lang.Object title_;
  public boolean hasTitle() {
    return ((bitField & 1) == 1);
  }
  /**
   * Decodes with bs.c() and caches the String in title_ only when com.google.a.dt.a(bs) is true;
   * otherwise each call decodes again.
   */
  public java.lang.String getTitle() {
    java.lang.Object ref = title_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.f bs =
          (com.google.a.f) ref;
      java.lang.String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        title_ = s;
      }
      return s;
    }
  }
  /**
   * Caches the byte form so that j() and a(output) share one conversion; the next getTitle()
   * decodes again.
   */
  private com.google.a.f
      getTitleBytes() {
    java.lang.Object ref = title_;
    if (ref instanceof java.lang.String) {
      com.google.a.f b = 
          com.google.a.f.a(
              (java.lang.String) ref);
      title_ = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  /**
   * Uses the same String and byte switching as title_, with presence bit 2.
   */
  java.lang.Object summary_;
  public boolean hasSummary() {
    return ((bitField & 2) == 2);
  }
  public java.lang.String getSummary() {
    java.lang.Object ref = summary_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.f bs =
          (com.google.a.f) ref;
      java.lang.String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        summary_ = s;
      }
      return s;
    }
  }
  private com.google.a.f
      getSummaryBytes() {
    java.lang.Object ref = summary_;
    if (ref instanceof java.lang.String) {
      com.google.a.f b = 
          com.google.a.f.a(
              (java.lang.String) ref);
      summary_ = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  private void initFields() {
    title_ = "";
    summary_ = "";
  }
  private byte memoizedIsInitialized = -1;
  /**
   * There are no required fields, so the first call caches 1 and all later calls return true.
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
    // Fills memoizedSerializedSize before writing; each set text field goes out in byte form.
    j();
    if (((bitField & 1) == 1)) {
      output.a(1, getTitleBytes());
    }
    if (((bitField & 2) == 2)) {
      output.a(2, getSummaryBytes());
    }
    c_().a(output);
  }

  /**
   * -1 marks that no size is cached; 0 would be a valid result.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.a.h
        .c(1, getTitleBytes());
    }
    if (((bitField & 2) == 2)) {
      size += com.google.a.h
        .c(2, getSummaryBytes());
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Built at class load and placed in MessageDetail.sender_ by that class's initFields(). Its
   * bitField is 0, so both has-methods return false.
   */
  private static final UserInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UserInfo(true);
    DEFAULT_INSTANCE.initFields();
  }

  public static UserInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public UserInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.userInfoDescriptor;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.userInfoFieldAccessorTable;
  }

  public static UserInfoBuilder newBuilder() { return UserInfoBuilder.create(); }
  public UserInfoBuilder newBuilderForTypeInstance() { return newBuilder(); }
  public static UserInfoBuilder newBuilderFrom(UserInfo prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public UserInfoBuilder toBuilder() { return newBuilderFrom(this); }

  @java.lang.Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderFromReader(parent);
  }
  protected UserInfoBuilder newBuilderFromReader(com.google.a.dg parent) {
    UserInfoBuilder reader = new UserInfoBuilder(parent);
    return reader;
  }

  /**
   * Bit 1 is title and bit 2 is summary. Example: 2 means only a summary is set, so only field 2
   * is output.
   */
  int bitField;
  
  /**
   * n() and p() return empty builders, o() returns a builder filled from this instance, and q()
   * and r() return the shared default.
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
