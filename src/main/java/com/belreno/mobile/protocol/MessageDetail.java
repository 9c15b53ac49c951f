/*
 * Holds one detail record: four text fields, a priority, a sender, a list of attachments, an extra
 * media item, a read status and a list of links. Each single-valued field has a presence bit in
 * bitField, and the has-methods, i(), j() and a(output) all test that bit. The two lists have no
 * bit and add one entry per element. Text fields switch between String and byte form depending on
 * which accessor last read them, and i() and j() cache their first result.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class MessageDetail extends com.google.a.dc implements
    MessageDetailOrBuilder {
  // Use MessageDetail.newBuilder() to construct.
  MessageDetail(MessageDetailBuilder builder) {
    super(builder);
  }
  /**
   * Used only for DEFAULT_INSTANCE. Every field stays null or zero until initFields() runs, so
   * before that getName() would return null and getItemCount() would throw.
   */
  private MessageDetail(boolean noInit) {}

  // String fields hold either a String or its com.google.a.f bytes; converted on demand.
  java.lang.Object name_;
  public boolean hasName() {
    return ((bitField & 1) == 1);
  }
  /**
   * Decodes the stored bytes with bs.c() and caches the String in name_ only when
   * com.google.a.dt.a(bs) is true; otherwise the bytes stay and every call decodes again.
   * getTitle, getBody and getLink work the same way.
   */
  public java.lang.String getName() {
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.f bs =
          (com.google.a.f) ref;
      java.lang.String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * Caches the byte form in name_, so repeated size and output passes reuse one conversion; a
   * later getName() then decodes it again.
   */
  private com.google.a.f
      getNameBytes() {
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      com.google.a.f b = 
          com.google.a.f.a(
              (java.lang.String) ref);
      name_ = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  java.lang.Object title_;
  public boolean hasTitle() {
    return ((bitField & 2) == 2);
  }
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

  java.lang.Object body_;
  public boolean hasBody() {
    return ((bitField & 4) == 4);
  }
  public java.lang.String getBody() {
    java.lang.Object ref = body_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.f bs =
          (com.google.a.f) ref;
      java.lang.String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        body_ = s;
      }
      return s;
    }
  }
  private com.google.a.f
      getBodyBytes() {
    java.lang.Object ref = body_;
    if (ref instanceof java.lang.String) {
      com.google.a.f b = 
          com.google.a.f.a(
              (java.lang.String) ref);
      body_ = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  java.lang.Object link_;
  public boolean hasLink() {
    return ((bitField & 8) == 8);
  }
  public java.lang.String getLink() {
    java.lang.Object ref = link_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.f bs =
          (com.google.a.f) ref;
      java.lang.String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        link_ = s;
      }
      return s;
    }
  }
  private com.google.a.f
      getLinkBytes() {
    java.lang.Object ref = link_;
    if (ref instanceof java.lang.String) {
      com.google.a.f b = 
          com.google.a.f.a(
              (java.lang.String) ref);
      link_ = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }

  /**
   * initFields() sets 0, which is also a legal value, so only hasPriority() tells whether a
   * priority was set.
   */
  int priority_;
  public boolean hasPriority() {
    return ((bitField & 16) == 16);
  }
  public int getPriority() {
    return priority_;
  }

  /**
   * Holds the UserInfo default instance until set; use hasSender() (bit 32) to tell a real sender
   * from that default.
   */
  UserInfo sender_;
  public boolean hasSender() {
    return ((bitField & 32) == 32);
  }
  public UserInfo getSender() {
    return sender_;
  }

  /**
   * Has no presence bit and starts as the immutable Collections.emptyList(); getAttachmentList()
   * returns the stored list itself.
   */
  java.util.List<Receiver> attachments_;
  public java.util.List<Receiver> getAttachmentList() {
    return attachments_;
  }
  public int getAttachmentCount() {
    return attachments_.size();
  }

  MediaItem extra_;
  public boolean hasExtra() {
    return ((bitField & 64) == 64);
  }
  public MediaItem getExtra() {
    return extra_;
  }

  ReadStatus state_;
  public boolean hasState() {
    return ((bitField & 128) == 128);
  }
  public ReadStatus getState() {
    return state_;
  }

  java.util.List<Link> items_;
  public java.util.List<Link> getItemList() {
    return items_;
  }
  public int getItemCount() {
    return items_.size();
  }
  public Link getItem(int index) {
    return items_.get(index);
  }

  /**
   * Leaves bitField untouched, so DEFAULT_INSTANCE keeps 0 and reports every has-method false,
   * even though every field holds a value.
   */
  private void initFields() {
    name_ = "";
    title_ = "";
    body_ = "";
    link_ = "";
    priority_ = 0;
    sender_ = com.belreno.mobile.protocol.UserInfo.getDefaultInstance();
    attachments_ = java.util.Collections.emptyList();
    extra_ = com.belreno.mobile.protocol.MediaItem.getDefaultInstance();
    state_ = com.belreno.mobile.protocol.ReadStatus.UNREAD;
    items_ = java.util.Collections.emptyList();
  }
  /**
   * -1 means not yet checked, 0 failed, 1 passed. Nothing in this class resets it, so the first
   * answer sticks.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Requires bits 1, 2, 4, 8 and 16 (name, title, body, link, priority). An extra, when present,
   * must pass its own i(), and every item must pass i(); sender and attachments are not checked.
   * Example: bitField 15 lacks priority, so 0 is cached and false is returned. The default
   * instance fails at the name check.
   */
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTitle()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBody()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLink()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPriority()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasExtra()) {
      if (!getExtra().i()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getItemCount(); i++) {
      if (!getItem(i).i()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Emits set fields in ascending number, 1 through 10, then the c_() result. List entries go out
   * in list order with no bit check, and an empty list emits nothing.
   */
  @Override
  public void a(com.google.a.h output)
                      throws IOException {
    // Fills memoizedSerializedSize before any field is written; the returned size is unused here.
    j();
    if (((bitField & 1) == 1)) {
      output.a(1, getNameBytes());
    }
    if (((bitField & 2) == 2)) {
      output.a(2, getTitleBytes());
    }
    if (((bitField & 4) == 4)) {
      output.a(3, getBodyBytes());
    }
    if (((bitField & 8) == 8)) {
      output.a(4, getLinkBytes());
    }
    // Field 5 goes through output.c and field 9 through output.d. j() pairs them with .g and .h,
    // so change both methods together.
    if (((bitField & 16) == 16)) {
      output.c(5, priority_);
    }
    if (((bitField & 32) == 32)) {
      output.b(6, sender_);
    }
    for (int i = 0; i < attachments_.size(); i++) {
      output.b(7, attachments_.get(i));
    }
    if (((bitField & 64) == 64)) {
      output.b(8, extra_);
    }
    if (((bitField & 128) == 128)) {
      output.d(9, state_.a());
    }
    for (int i = 0; i < items_.size(); i++) {
      output.b(10, items_.get(i));
    }
    c_().a(output);
  }

  /**
   * -1 marks that no size is cached; a real size of 0 is cached like any other.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Sums one term per set field and per list element under the same conditions as a(output), plus
   * c_().j(). Example: with only name and priority set, it adds c(1, ...) and g(5, ...) plus that
   * last term.
   */
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.a.h
        .c(1, getNameBytes());
    }
    if (((bitField & 2) == 2)) {
      size += com.google.a.h
        .c(2, getTitleBytes());
    }
    if (((bitField & 4) == 4)) {
      size += com.google.a.h
        .c(3, getBodyBytes());
    }
    if (((bitField & 8) == 8)) {
      size += com.google.a.h
        .c(4, getLinkBytes());
    }
    if (((bitField & 16) == 16)) {
      size += com.google.a.h
        .g(5, priority_);
    }
    if (((bitField & 32) == 32)) {
      size += com.google.a.h
        .e(6, sender_);
    }
    for (int i = 0; i < attachments_.size(); i++) {
      size += com.google.a.h
        .e(7, attachments_.get(i));
    }
    if (((bitField & 64) == 64)) {
      size += com.google.a.h
        .e(8, extra_);
    }
    if (((bitField & 128) == 128)) {
      size += com.google.a.h
        .h(9, state_.a());
    }
    for (int i = 0; i < items_.size(); i++) {
      size += com.google.a.h
        .e(10, items_.get(i));
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Built once at class initialization and shared by getDefaultInstance(), q() and r().
   */
  private static final MessageDetail DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MessageDetail(true);
    DEFAULT_INSTANCE.initFields();
  }

  public static MessageDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public MessageDetail getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.messageDetailDescriptor;
  }

  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.messageDetailFieldAccessorTable;
  }

  public static MessageDetailBuilder newBuilder() { return MessageDetailBuilder.create(); }
  public MessageDetailBuilder newBuilderForTypeInstance() { return newBuilder(); }
  /**
   * Merges the prototype into a fresh builder; toBuilder() passes this instance.
   */
  public static MessageDetailBuilder newBuilderFrom(MessageDetail prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public MessageDetailBuilder toBuilder() { return newBuilderFrom(this); }

  @java.lang.Override
  protected com.google.a.ea b(com.google.a.dg parent) {
    return newBuilderFromReader(parent);
  }
  protected MessageDetailBuilder newBuilderFromReader(com.google.a.dg parent) {
    MessageDetailBuilder reader = new MessageDetailBuilder(parent);
    return reader;
  }

  /**
   * Presence bits are 1 name, 2 title, 4 body, 8 link, 16 priority, 32 sender, 64 extra and 128
   * state. Example: name plus sender gives 1 | 32 = 33.
   */
  int bitField;
  
  /**
   * n() and p() return empty builders, o() returns a builder pre-filled from this instance, and
   * q() and r() return the shared default.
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
