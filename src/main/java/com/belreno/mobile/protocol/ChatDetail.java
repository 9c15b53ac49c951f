/*
 * Represents a protocol message with six required singular fields (title, type, author, body,
 * summary, url), an optional ReadState, and two repeated lists, tags and items. It records which
 * singular fields are set as bits in bitField0. Instances come from ChatDetailBuilder through
 * newBuilder or toBuilder, and the static block builds one shared default instance. Callers check
 * i() for the required fields; a(output) then writes each present field in field-number order,
 * after j() has computed and cached the size. The string fields switch in place between a String
 * and a com.google.a.f as the getters and the writer read them.
 */
package com.belreno.mobile.protocol;

import java.util.List;

public final class ChatDetail extends com.google.a.dc
    implements ChatDetailOrBuilder {
  // Use ChatDetail.newBuilder() to construct.
  ChatDetail(ChatDetailBuilder builder) {
    super(builder);
  }
  /**
   * Skips all field setup; only the static block uses it, and it calls initFields right
   * afterwards.
   */
  private ChatDetail(boolean noInit) {}
  
  /**
   * Shared instance whose fields hold their initFields values and whose bitField0 stays zero, so
   * every has*() returns false on it.
   */
  private static final ChatDetail defaultInstance;
  public static ChatDetail getDefaultInstance() {
    return defaultInstance;
  }
  
  public ChatDetail getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.descriptor54;
  }
  
  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.accessorTable55;
  }
  
  /**
   * Presence bits follow the declaration order of the singular fields: 0x01 title, 0x02 type, 0x04
   * author, 0x08 body, 0x10 summary, 0x20 url, 0x40 state. Tags and items are repeated and have no
   * bit, so url takes 0x20 although its field number is 7.
   */
  int bitField0;
  // required string title = 1;
  Object title;
  public boolean hasTitle() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  /**
   * A stored com.google.a.f is turned into a String with c(). The String is written back only when
   * dt.a(bs) returns true; otherwise the conversion runs again on every call.
   */
  public String getTitle() {
    Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        title = s;
      }
      return s;
    }
  }
  /**
   * Works the other way from getTitle: a stored String is converted once with f.a and replaces the
   * field, so a(output) and j() reuse the same object.
   */
  private com.google.a.f getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      title = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // required int32 type = 2;
  int type;
  public boolean hasType() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public int getType() {
    return type;
  }
  
  // required string author = 3;
  Object author;
  public boolean hasAuthor() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  /**
   * Uses the same two-form caching as getTitle, and the body, summary and url getters follow it
   * too.
   */
  public String getAuthor() {
    Object ref = author;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        author = s;
      }
      return s;
    }
  }
  private com.google.a.f getAuthorBytes() {
    Object ref = author;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      author = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // required string body = 4;
  Object body;
  public boolean hasBody() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public String getBody() {
    Object ref = body;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        body = s;
      }
      return s;
    }
  }
  private com.google.a.f getBodyBytes() {
    Object ref = body;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      body = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // required string summary = 5;
  Object summary;
  public boolean hasSummary() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  public String getSummary() {
    Object ref = summary;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        summary = s;
      }
      return s;
    }
  }
  private com.google.a.f getSummaryBytes() {
    Object ref = summary;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      summary = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // repeated string tags = 6;
  com.google.a.dy tags;
  /**
   * Returns the stored list itself; the field's declared type com.google.a.dy must be a
   * List<String> for this return to compile.
   */
  public List<String>
      getTagsList() {
    return tags;
  }
  
  // required string url = 7;
  Object url;
  public boolean hasUrl() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  public String getUrl() {
    Object ref = url;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        url = s;
      }
      return s;
    }
  }
  private com.google.a.f getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      url = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // optional .ReadState state = 8;
  ReadState state;
  public boolean hasState() {
    return ((bitField0 & 0x00000040) == 0x00000040);
  }
  public ReadState getState() {
    return state;
  }
  
  // repeated .Link items = 9;
  List<Link> items;
  public List<Link> getItemsList() {
    return items;
  }
  public int getItemsCount() {
    return items.size();
  }
  /**
   * Out-of-range indexes throw IndexOutOfBoundsException from List.get, and the default empty list
   * rejects every index.
   */
  public Link getItems(int index) {
    return items.get(index);
  }
  
  /**
   * Sets the values seen on the default instance: empty strings, type 0, tags from dx.a, state
   * UNREAD and an empty items list. The presence bits are not touched.
   */
  private void initFields() {
    title = "";
    type = 0;
    author = "";
    body = "";
    summary = "";
    tags = com.google.a.dx.a;
    url = "";
    state = ReadState.UNREAD;
    items = java.util.Collections.emptyList();
  }
  /**
   * Cache for i(): -1 means not yet computed, 0 means incomplete and 1 means complete.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasTitle()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasAuthor()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBody()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSummary()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasUrl()) {
      for (int i = 0; i < getItemsCount(); i++) {
        if (!getItems(i).i()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
    } else {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(com.google.a.h output)
                      throws java.io.IOException {
    // Fills the size cache before anything is written; the value returned here is not used.
    j();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.a(1, getTitleBytes());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.c(2, type);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.a(3, getAuthorBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.a(4, getBodyBytes());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.a(5, getSummaryBytes());
    }
    // Tags have no presence bit, so every entry is written under field 6 in list order, and an
    // empty list writes nothing.
    for (int i = 0; i < tags.size(); i++) {
      output.a(6, tags.c(i));
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      output.a(7, getUrlBytes());
    }
    if (((bitField0 & 0x00000040) == 0x00000040)) {
      // The enum is written as the number from a(), so READ goes out as 1.
      output.d(8, state.a());
    }
    for (int i = 0; i < items.size(); i++) {
      output.b(9, items.get(i));
    }
    c_().a(output);
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int j() {
    // Any cached value other than -1 is returned at once. Nothing here resets the cache, so the
    // first result holds for the life of the object.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
        .c(1, getTitleBytes());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .g(2, type);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.a.h
        .c(3, getAuthorBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += com.google.a.h
        .c(4, getBodyBytes());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += com.google.a.h
        .c(5, getSummaryBytes());
    }
    {
      // Tag entries are measured with h.b, which takes no field number, so one extra byte per
      // entry is added after the loop. A length-delimited field 6 has key (6 << 3) | 2 = 50, which
      // fits in one byte. For example, two tags measuring 4 and 6 give 10 + 2 = 12.
      int dataSize = 0;
      for (int i = 0; i < tags.size(); i++) {
        dataSize += com.google.a.h
          .b(tags.c(i));
      }
      size += dataSize;
      size += 1 * getTagsList().size();
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      size += com.google.a.h
        .c(7, getUrlBytes());
    }
    if (((bitField0 & 0x00000040) == 0x00000040)) {
      size += com.google.a.h
        .h(8, state.a());
    }
    // Each Link is measured with field number 9, the same number a() passes to output.b.
    for (int i = 0; i < items.size(); i++) {
      size += com.google.a.h
        .e(9, items.get(i));
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }
  
  public static ChatDetailBuilder newBuilder() { return ChatDetailBuilder.create(); }
  public ChatDetailBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from an empty builder and merges the prototype into it; toBuilder applies this to the
   * current message.
   */
  public static ChatDetailBuilder newBuilder(ChatDetail prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ChatDetailBuilder toBuilder() { return newBuilder(this); }
  /**
   * Creates a builder bound to a parent com.google.a.dg; the b(parent) override below reaches it.
   */
  protected ChatDetailBuilder newBuilderForParent(
      com.google.a.dg parent) {
    ChatDetailBuilder builder = new ChatDetailBuilder(parent);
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
  /**
   * o() returns a builder filled from this message, while n() and p() return empty ones.
   */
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
	// Runs once when the class loads; without initFields the Object fields of the default instance
	// would stay null.
	defaultInstance = new ChatDetail(true);
    defaultInstance.initFields();
  }
}
