/*
 * Wraps a repeated string list, field 1, held in a dy and exposed as a List<String>. It has no
 * presence bits and no required fields, so i() caches true on its first call. a() and j() walk the
 * list by index through items.c(i), and j() memoizes its total. The static block builds a default
 * instance whose items come from dx.a.
 */
package com.belreno.mobile.protocol;

import java.util.List;

public final class StringListMessage2 extends
com.google.a.dc
implements StringListMessageOrBuilder2 {
  // Use StringListMessage2.newBuilder() to construct.
  StringListMessage2(StringListMessageBuilder builder) {
    super(builder);
  }
  private StringListMessage2(boolean noInit) {}
  
  private static final StringListMessage2 defaultInstance;
  public static StringListMessage2 getDefaultInstance() {
    return defaultInstance;
  }
  
  public StringListMessage2 getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.stringListDescriptor;
  }
  
  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.stringListAccessorTable;
  }
  
  /**
   * getItemsList returns this field directly, while a() and j() read its elements through c(i)
   * rather than through the List view.
   */
  com.google.a.dy items;
  public List<String>
      getItemsList() {
    return items;
  }
  
  private void initFields() {
    items = com.google.a.dx.a;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    // No field is required, so every instance passes this check.
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(com.google.a.h output)
                      throws java.io.IOException {
    j();
    // Writes one entry per element under number 1 in list order; an empty list writes nothing
    // before the c_() part.
    for (int i = 0; i < items.size(); i++) {
      output.a(1, items.c(i));
    }
    c_().a(output);
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    {
      // dataSize sums h.b over the elements, and then one is added per element. For example, two
      // elements with h.b values 4 and 6 give 10 + 2 = 12 before c_().j() is added.
      int dataSize = 0;
      for (int i = 0; i < items.size(); i++) {
        dataSize += com.google.a.h.b(items.c(i));
      }
      size += dataSize;
      // getItemsList() returns the same items field, so this counts the same elements as the loop
      // above.
      size += 1 * getItemsList().size();
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }
  
  public static StringListMessageBuilder newBuilder() {
    return StringListMessageBuilder.create();
  }
  public StringListMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  /**
   * Takes an empty builder from create() and merges the prototype into it.
   */
  public static StringListMessageBuilder newBuilder(StringListMessage2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public StringListMessageBuilder toBuilder() {
    return newBuilder(this);
  }
  
  protected StringListMessageBuilder newBuilderForParent(
      com.google.a.dg parent) {
    StringListMessageBuilder builder = new StringListMessageBuilder(parent);
    return builder;
  }
  
  static {
    // Makes the default instance with the no-init constructor, then sets items from initFields.
    defaultInstance = new StringListMessage2(true);
    defaultInstance.initFields();
  }
  
  @Override
  protected com.google.a.ea b(
              com.google.a.dg parent) {
    return this.newBuilderForParent(parent);
  }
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
