/*
 * Message type with an int localTime and a string answer, whose presence is tracked by bits 0x1
 * and 0x2 of bitField. It is created through TimeAnswerBuilder and reports descriptor158 and
 * accessorTable159, which DescriptorInitializer sets. a() writes each present field in number
 * order after j() has filled the size cache. answer holds either a String or a com.google.a.f and
 * is switched between the two on demand.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class TimeAnswer extends com.google.a.dc implements TimeAnswerOrBuilder {
  TimeAnswer(TimeAnswerBuilder b) {
    super(b);
  }
  private TimeAnswer(boolean noInit) {}

  private static final TimeAnswer defaultInstance;
  public static TimeAnswer getDefaultInstance() {
    return defaultInstance;
  }

  public TimeAnswer getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.descriptor158;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.accessorTable159;
  }

  int bitField;
  int localTime;
  /**
   * Example: if bitField is 2, hasLocalTime is false and hasAnswer is true, so a() writes only
   * field 2.
   */
  public boolean hasLocalTime() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public int getLocalTime() {
    return localTime;
  }

  Object answer;
  public boolean hasAnswer() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  // Caches the decoded string once the bytes are known to be valid UTF-8.
  public String getAnswer() {
    // Only when com.google.a.dt.a(bs) is true does the String replace the bytes; otherwise every
    // call decodes again.
    Object ref = answer;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        answer = s;
      }
      return s;
    }
  }
  /**
   * A String is converted once with f.a, and the bytes replace it, so later a() and j() calls
   * reuse the same bytes.
   */
  private com.google.a.f getAnswerBytes() {
    Object ref = answer;
    if (ref instanceof String) {
      com.google.a.f b =
          com.google.a.f.a((String) ref);
      answer = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  private void initFields() {
    localTime = 0;
    answer = "";
  }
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
    j();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.b(1, localTime);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, getAnswerBytes());
    }
    c_().a(output);
  }

  private int memoizedSerializedSize = -1;
  /**
   * -1 marks a size not yet computed. After the first call, the cached sum is returned without
   * re-reading bitField.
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
        .c(2, getAnswerBytes());
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }

  public static TimeAnswerBuilder newBuilder() { return TimeAnswerBuilder.create(); }
  public TimeAnswerBuilder newBuilderForTypeDefault() { return newBuilder(); }
  public static TimeAnswerBuilder newBuilder(TimeAnswer prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TimeAnswerBuilder toBuilder() { return newBuilder(this); }
  protected TimeAnswerBuilder newBuilderForTypeWithParent(
      com.google.a.dg parent) {
    TimeAnswerBuilder builder = new TimeAnswerBuilder(parent);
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
    // Built with the no-op constructor, so bitField stays 0 and no field is reported present.
    // initFields gives answer a String, so getAnswer never reaches the byte branch with null.
    defaultInstance = new TimeAnswer(true);
    defaultInstance.initFields();
  }


}
