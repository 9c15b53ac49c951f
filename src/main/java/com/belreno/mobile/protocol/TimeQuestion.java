/*
 * Message type with an int localTime and a string question, each marked present by its own
 * bitField bit, 0x1 and 0x2. It is created through TimeQuestionBuilder and reports descriptor156
 * and accessorTable157, which DescriptorInitializer sets. a() first calls j() to fill the size
 * cache, then writes each present field in number order, then passes output to c_(). question
 * switches lazily between a String and a com.google.a.f.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class TimeQuestion extends com.google.a.dc implements TimeQuestionOrBuilder {
  TimeQuestion(TimeQuestionBuilder b) {
    super(b);
  }
  private TimeQuestion(boolean noInit) {}

  private static final TimeQuestion defaultInstance;
  public static TimeQuestion getDefaultInstance() {
    return defaultInstance;
  }

  public TimeQuestion getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.descriptor156;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.accessorTable157;
  }

  /**
   * Example: bitField 1 marks only localTime present, so j() counts only field 1 plus the size
   * from c_().j().
   */
  int bitField;
  int localTime;
  public boolean hasLocalTime() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public int getLocalTime() {
    return localTime;
  }

  Object question;
  public boolean hasQuestion() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  // Caches the decoded string once the bytes are known to be valid UTF-8.
  public String getQuestion() {
    // The decoded String is kept only when com.google.a.dt.a(bs) is true, so bytes for which it is
    // false are decoded on each call.
    Object ref = question;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        question = s;
      }
      return s;
    }
  }
  /**
   * After the first call, question holds the encoded bytes, which a() and j() then share.
   */
  private com.google.a.f getQuestionBytes() {
    Object ref = question;
    if (ref instanceof String) {
      com.google.a.f b =
          com.google.a.f.a((String) ref);
      question = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  private void initFields() {
    localTime = 0;
    question = "";
  }
  private byte memoizedIsInitialized = -1;
  /**
   * memoizedIsInitialized starts at -1 as the not-yet-checked marker. The first call stores 1, and
   * every call returns true.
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
    j();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.b(1, localTime);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, getQuestionBytes());
    }
    c_().a(output);
  }

  private int memoizedSerializedSize = -1;
  /**
   * The size is summed once from the present fields and c_().j() and then cached; -1 means not yet
   * computed.
   */
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
        .f(1, localTime);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .c(2, getQuestionBytes());
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }

  public static TimeQuestionBuilder newBuilder() { return TimeQuestionBuilder.create(); }
  public TimeQuestionBuilder newBuilderForTypeDefault() { return newBuilder(); }
  public static TimeQuestionBuilder newBuilder(TimeQuestion prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TimeQuestionBuilder toBuilder() { return newBuilder(this); }
  protected TimeQuestionBuilder newBuilderForTypeWithParent(
      com.google.a.dg parent) {
    TimeQuestionBuilder builder = new TimeQuestionBuilder(parent);
    return builder;
  }

  @Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderForTypeWithParent(parent);
  }
  @Override
  public com.google.a.ea n() { return newBuilderForTypeDefault(); }
  @Override
  public com.google.a.ec o() { return toBuilder(); }
  @Override
  public com.google.a.ec p() { return newBuilderForTypeDefault(); }
  @Override
  public com.google.a.eb q() { return getDefaultInstanceForType(); }
  @Override
  public com.google.a.dz r() { return getDefaultInstanceForType(); }

  static {
    // bitField stays 0 on the default instance. initFields sets question to a String, so
    // getQuestion never casts a null reference.
    defaultInstance = new TimeQuestion(true);
    defaultInstance.initFields();
  }


}
